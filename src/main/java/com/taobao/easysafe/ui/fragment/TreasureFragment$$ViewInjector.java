/*
 * Binds TreasureFragment's three clickable groups (phone search, mobile info and screen test) from
 * a source view, and reset clears them.
 */
package com.taobao.easysafe.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class TreasureFragment$$ViewInjector<T extends TreasureFragment> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    // Each view must exist and is cast to ViewGroup; the quoted text names the field in errors.
    view = finder.findRequiredView(source, 2131558624, "field 'mPhoneNumSearch'");
    target.mPhoneNumSearch = finder.castView(view, 2131558624, "field 'mPhoneNumSearch'");
    view = finder.findRequiredView(source, 2131558618, "field 'mMobileInfo'");
    target.mMobileInfo = finder.castView(view, 2131558618, "field 'mMobileInfo'");
    view = finder.findRequiredView(source, 2131558621, "field 'mScreenTest'");
    target.mScreenTest = finder.castView(view, 2131558621, "field 'mScreenTest'");
  }

  @Override public void reset(T target) {
    target.mPhoneNumSearch = null;
    target.mMobileInfo = null;
    target.mScreenTest = null;
  }
}
