/*
 * Binds the three fields of ProcessSettingsActivity to views found by numeric id in source, and
 * clears them in reset. inject must run before initView uses the toolbar, and before initData uses
 * the switch and the widget row.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ProcessSettingsActivity$$ViewInjector<T extends ProcessSettingsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558494, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, 2131558494, "field 'mTitlebar'");
    view = finder.findRequiredView(source, 2131558563, "field 'mSwitchCompat'");
    target.mSwitchCompat = finder.castView(view, 2131558563, "field 'mSwitchCompat'");
    view = finder.findRequiredView(source, 2131558562, "field 'll_desktop_widgets'");
    target.ll_desktop_widgets = finder.castView(view, 2131558562, "field 'll_desktop_widgets'");
  }

  /**
   * Nulls every field that inject sets, so the activity keeps no views after reset.
   */
  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.mSwitchCompat = null;
    target.ll_desktop_widgets = null;
  }
}
