/*
 * Binds the drawer layout and main toolbar onto a MainActivity by id through the Finder, and nulls
 * both in reset.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.taobao.easysafe.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.drawer_layout = finder.castView(view, R.id.drawer_layout, "field 'drawer_layout'");
    view = finder.findRequiredView(source, R.id.main_toolbar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.main_toolbar, "field 'mTitleBar'");
  }

  @Override public void reset(T target) {
    target.drawer_layout = null;
    target.mTitleBar = null;
  }
}
