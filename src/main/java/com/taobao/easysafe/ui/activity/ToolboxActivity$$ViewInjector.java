/*
 * Fills ToolboxActivity's mTitlebar by looking up a required view by its id and casting it to the
 * field's type; reset clears the field again.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ToolboxActivity$$ViewInjector<T extends ToolboxActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the view with this id is absent.
    view = finder.findRequiredView(source, 2131558494, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, 2131558494, "field 'mTitlebar'");
  }

  @Override public void reset(T target) {
    target.mTitlebar = null;
  }
}
