/*
 * Binds MobileInfoActivity's toolbar and list fields: inject finds each required view by numeric
 * id and casts it into its field, and reset sets both fields back to null.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MobileInfoActivity$$ViewInjector<T extends MobileInfoActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when this id has no view or the wrong
    // type.
    view = finder.findRequiredView(source, 2131558494, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, 2131558494, "field 'mTitlebar'");
    view = finder.findRequiredView(source, 2131558536, "field 'mPhoneInfo'");
    target.mPhoneInfo = finder.castView(view, 2131558536, "field 'mPhoneInfo'");
  }

  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.mPhoneInfo = null;
  }
}
