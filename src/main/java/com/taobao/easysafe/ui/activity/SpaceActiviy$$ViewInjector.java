/*
 * Binds the six views of SpaceActiviy: title bar, photo, username, the log-off and change-account
 * texts, and the tools list. inject looks up each required view by id in the source and casts it
 * into the same-named field on the target, here called activiy. reset nulls those six fields.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SpaceActiviy$$ViewInjector<T extends SpaceActiviy> implements Injector<T> {
  @Override public void inject(final Finder finder, final T activiy, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name labels that failure.
    // castView then assigns the view at the field's type.
    view = finder.findRequiredView(source, 2131558494, "field 'mTitlebar'");
    activiy.mTitlebar = finder.castView(view, 2131558494, "field 'mTitlebar'");
    view = finder.findRequiredView(source, 2131558584, "field 'civ_photo'");
    activiy.civ_photo = finder.castView(view, 2131558584, "field 'civ_photo'");
    view = finder.findRequiredView(source, 2131558585, "field 'tv_username'");
    activiy.tv_username = finder.castView(view, 2131558585, "field 'tv_username'");
    view = finder.findRequiredView(source, 2131558586, "field 'tv_space_log_off'");
    activiy.tv_space_log_off = finder.castView(view, 2131558586, "field 'tv_space_log_off'");
    view = finder.findRequiredView(source, 2131558587, "field 'tv_space_change_account'");
    activiy.tv_space_change_account = finder.castView(view, 2131558587, "field 'tv_space_change_account'");
    view = finder.findRequiredView(source, 2131558588, "field 'lv_tools'");
    activiy.lv_tools = finder.castView(view, 2131558588, "field 'lv_tools'");
  }

  @Override public void reset(T activiy) {
    activiy.mTitlebar = null;
    activiy.civ_photo = null;
    activiy.tv_username = null;
    activiy.tv_space_log_off = null;
    activiy.tv_space_change_account = null;
    activiy.lv_tools = null;
  }
}
