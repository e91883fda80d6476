/*
 * Fills UserGuideActivity's mViewPager, mIndicator and mGuideContainer by looking up required
 * views by id and casting each to its field's type. reset sets all three back to null.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class UserGuideActivity$$ViewInjector<T extends UserGuideActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the field name in its message when its id is absent, so a layout
    // without any one of these views breaks the whole injection.
    view = finder.findRequiredView(source, 2131558591, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131558591, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131558592, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, 2131558592, "field 'mIndicator'");
    view = finder.findRequiredView(source, 2131558590, "field 'mGuideContainer'");
    target.mGuideContainer = finder.castView(view, 2131558590, "field 'mGuideContainer'");
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
    target.mGuideContainer = null;
  }
}
