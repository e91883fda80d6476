/*
 * Binds the five views of the interceptor settings screen onto the fields of an
 * InterceptorSettingsActivity, and clears them again. inject finds each id in source through the
 * Finder and casts it to the field's type. reset nulls the same fields so the activity stops
 * holding the views.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.taobao.easysafe.R;

public class InterceptorSettingsActivity$$ViewInjector<T extends InterceptorSettingsActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so a layout without one of these ids stops inject at that view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.toolbar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.schedulesetting_blacklist_tv, "field 'mBlackList'");
    target.mBlackList = finder.castView(view, R.id.schedulesetting_blacklist_tv, "field 'mBlackList'");
    view = finder.findRequiredView(source, R.id.schedulesetting_whitelist_tv, "field 'mWhiteList'");
    target.mWhiteList = finder.castView(view, R.id.schedulesetting_whitelist_tv, "field 'mWhiteList'");
    view = finder.findRequiredView(source, R.id.schedulesetting_intercept_item, "field 'mBtnInterceptRules'");
    target.mBtnInterceptRules = finder.castView(view, R.id.schedulesetting_intercept_item, "field 'mBtnInterceptRules'");
    view = finder.findRequiredView(source, R.id.cur_mode, "field 'mCurMode'");
    target.mCurMode = finder.castView(view, R.id.cur_mode, "field 'mCurMode'");
  }

  /**
   * Clears exactly the fields inject sets; a field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.mBlackList = null;
    target.mWhiteList = null;
    target.mBtnInterceptRules = null;
    target.mCurMode = null;
  }
}
