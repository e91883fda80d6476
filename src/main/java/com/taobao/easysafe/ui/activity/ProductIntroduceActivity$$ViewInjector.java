/*
 * Binds the toolbar and WebView fields of ProductIntroduceActivity to views found by numeric id,
 * and nulls them in reset. Both views are required, so a layout without either one fails the
 * binding.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ProductIntroduceActivity$$ViewInjector<T extends ProductIntroduceActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558494, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, 2131558494, "field 'mTitlebar'");
    view = finder.findRequiredView(source, 2131558564, "field 'mWebView'");
    target.mWebView = finder.castView(view, 2131558564, "field 'mWebView'");
  }

  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.mWebView = null;
  }
}
