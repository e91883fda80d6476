/*
 * Binds the title bar and swipe list of ScanLogActivity: inject looks up each required view by id
 * in the source and casts it into the target field, and reset nulls both fields again.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ScanLogActivity$$ViewInjector<T extends ScanLogActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name
    // labels that failure.
    view = finder.findRequiredView(source, 2131558494, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, 2131558494, "field 'mTitlebar'");
    view = finder.findRequiredView(source, 2131558570, "field 'mListView'");
    target.mListView = finder.castView(view, 2131558570, "field 'mListView'");
  }

  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.mListView = null;
  }
}
