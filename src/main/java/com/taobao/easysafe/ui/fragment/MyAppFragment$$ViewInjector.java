/*
 * Binds MyAppFragment's app list and progress wheel from a source view, and reset clears both
 * fields.
 */
package com.taobao.easysafe.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MyAppFragment$$ViewInjector<T extends MyAppFragment> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558616, "field 'lv_app'");
    target.lv_app = finder.castView(view, 2131558616, "field 'lv_app'");
    // pw uses the same id as SystemAppFragment's wheel because both fields are annotated with
    // pw_loading.
    view = finder.findRequiredView(source, 2131558715, "field 'pw'");
    target.pw = finder.castView(view, 2131558715, "field 'pw'");
  }

  @Override public void reset(T target) {
    target.lv_app = null;
    target.pw = null;
  }
}
