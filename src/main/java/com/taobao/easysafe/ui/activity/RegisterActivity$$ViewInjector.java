/*
 * Binds the seven fields of RegisterActivity to views from its layout: the toolbar, the register
 * button, three text inputs, a progress wheel and the photo view. Each view is looked up by
 * numeric id in source and cast to the field's type, and reset nulls all seven. RegisterActivity
 * calls ButterKnife.inject as the first step of initView, so these fields are set before initView
 * hides the progress wheel and before initData attaches the click listeners.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.taobao.easysafe.ui.view.CircleImageView;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558494, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, 2131558494, "field 'mTitlebar'");
    view = finder.findRequiredView(source, 2131558569, "field 'but_register'");
    target.but_register = finder.castView(view, 2131558569, "field 'but_register'");
    view = finder.findRequiredView(source, 2131558566, "field 'et_username'");
    target.et_username = finder.castView(view, 2131558566, "field 'et_username'");
    view = finder.findRequiredView(source, 2131558567, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, 2131558567, "field 'et_pwd'");
    view = finder.findRequiredView(source, 2131558568, "field 'et_pwd_confirm'");
    target.et_pwd_confirm = finder.castView(view, 2131558568, "field 'et_pwd_confirm'");
    view = finder.findRequiredView(source, 2131558715, "field 'pw_wait'");
    // pw_wait is a ProgressWheel from a separate library, so the cast here is to that library's
    // class rather than to a framework widget.
    target.pw_wait = finder.castView(view, 2131558715, "field 'pw_wait'");
    view = finder.findRequiredView(source, 2131558565, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, 2131558565, "field 'iv_photo'");
  }

  /**
   * Nulls the same seven fields set by inject. A field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.but_register = null;
    target.et_username = null;
    target.et_pwd = null;
    target.et_pwd_confirm = null;
    target.pw_wait = null;
    target.iv_photo = null;
  }
}
