/*
 * Binds ScreenTestActivity's single container view: inject looks up the required view by id and
 * casts it into mContainer, and reset sets that field back to null.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ScreenTestActivity$$ViewInjector<T extends ScreenTestActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558507, "field 'mContainer'");
    target.mContainer = finder.castView(view, 2131558507, "field 'mContainer'");
  }

  @Override public void reset(T target) {
    target.mContainer = null;
  }
}
