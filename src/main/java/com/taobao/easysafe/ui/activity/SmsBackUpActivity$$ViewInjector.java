/*
 * Binds the backup row, restore row and title bar of SmsBackUpActivity: inject looks up each
 * required view by id in the source and casts it into its target field, and reset nulls all three.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SmsBackUpActivity$$ViewInjector<T extends SmsBackUpActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is missing from the source.
    view = finder.findRequiredView(source, 2131558581, "field 'll_backup'");
    target.ll_backup = finder.castView(view, 2131558581, "field 'll_backup'");
    view = finder.findRequiredView(source, 2131558582, "field 'll_restore'");
    target.ll_restore = finder.castView(view, 2131558582, "field 'll_restore'");
    view = finder.findRequiredView(source, 2131558494, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, 2131558494, "field 'mTitlebar'");
  }

  @Override public void reset(T target) {
    target.ll_backup = null;
    target.ll_restore = null;
    target.mTitlebar = null;
  }
}
