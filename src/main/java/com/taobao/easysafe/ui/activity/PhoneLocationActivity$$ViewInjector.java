/*
 * Binds PhoneLocationActivity's search field, result text and toolbar: inject finds each required
 * view by numeric id and casts it into its field, and reset nulls all three.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PhoneLocationActivity$$ViewInjector<T extends PhoneLocationActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558546, "field 'et_search'");
    target.et_search = finder.castView(view, 2131558546, "field 'et_search'");
    view = finder.findRequiredView(source, 2131558547, "field 'tv_search'");
    target.tv_search = finder.castView(view, 2131558547, "field 'tv_search'");
    view = finder.findRequiredView(source, 2131558494, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, 2131558494, "field 'mTitlebar'");
  }

  /**
   * Clears the same three fields that inject fills, so no view stays referenced.
   */
  @Override public void reset(T target) {
    target.et_search = null;
    target.tv_search = null;
    target.mTitlebar = null;
  }
}
