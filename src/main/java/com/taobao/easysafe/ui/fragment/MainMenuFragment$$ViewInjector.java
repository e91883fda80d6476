/*
 * Binds MainMenuFragment's menu list, login photo and username text from a source view, and reset
 * clears those three fields.
 */
package com.taobao.easysafe.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MainMenuFragment$$ViewInjector<T extends MainMenuFragment> implements Injector<T> {
  /**
   * Each lookup requires the view to exist and casts it to the field's type; the quoted string
   * names the field in errors.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558615, "field 'mMenuList'");
    target.mMenuList = finder.castView(view, 2131558615, "field 'mMenuList'");
    view = finder.findRequiredView(source, 2131558613, "field 'mLoginIcon'");
    target.mLoginIcon = finder.castView(view, 2131558613, "field 'mLoginIcon'");
    view = finder.findRequiredView(source, 2131558614, "field 'mUsername'");
    target.mUsername = finder.castView(view, 2131558614, "field 'mUsername'");
  }

  @Override public void reset(T target) {
    target.mMenuList = null;
    target.mLoginIcon = null;
    target.mUsername = null;
  }
}
