/*
 * Binds FeedbackFragment's list, send button and text field from a source view through
 * ButterKnife's Finder, and reset clears the same three fields.
 */
package com.taobao.easysafe.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class FeedbackFragment$$ViewInjector<T extends FeedbackFragment> implements Injector<T> {
  /**
   * Each view is looked up as required and then cast to its field's type; the quoted text names
   * that field in error messages.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558604, "field 'mListView'");
    target.mListView = finder.castView(view, 2131558604, "field 'mListView'");
    view = finder.findRequiredView(source, 2131558605, "field 'mSendBtn'");
    target.mSendBtn = finder.castView(view, 2131558605, "field 'mSendBtn'");
    view = finder.findRequiredView(source, 2131558606, "field 'mSendText'");
    target.mSendText = finder.castView(view, 2131558606, "field 'mSendText'");
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.mSendBtn = null;
    target.mSendText = null;
  }
}
