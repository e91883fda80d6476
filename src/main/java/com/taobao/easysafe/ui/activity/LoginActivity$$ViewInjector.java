/*
 * Binds the toolbar, login and register buttons, username and password fields and progress wheel
 * onto a LoginActivity, and nulls them in reset. Each view is found by id in source and cast to
 * the type of the target field.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.taobao.easysafe.R;

public  class LoginActivity$$ViewInjector<T extends LoginActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.toolbar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.but_login, "field 'but_login'");
    target.but_login = finder.castView(view, R.id.but_login, "field 'but_login'");
    view = finder.findRequiredView(source, R.id.but_register, "field 'but_register'");
    target.but_register = finder.castView(view, R.id.but_register, "field 'but_register'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = finder.castView(view, R.id.et_username, "field 'et_username'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    // The wheel is looked up under the progress_wheel id, the same id the list manager layout uses
    // for its wheel.
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'pw_wait'");
    target.pw_wait = finder.castView(view, R.id.progress_wheel, "field 'pw_wait'");
  }

  /**
   * Clears the six fields set by inject, in the same order.
   */
  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.but_login = null;
    target.but_register = null;
    target.et_username = null;
    target.et_password = null;
    target.pw_wait = null;
  }
}
