/*
 * Binds the toolbar, add button, list view and progress wheel of the list manager screen onto a
 * ListManagerActivity, and nulls them in reset. Each view is found by id in source and cast to its
 * field's type.
 */
package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.taobao.easysafe.R;

public class ListManagerActivity$$ViewInjector<T extends ListManagerActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, R.id.toolbar, "field 'mTitlebar'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd'");
    target.mBtnAdd = finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    // A missing id makes findRequiredView fail with this field's description instead of leaving
    // mListView null.
    view = finder.findRequiredView(source, R.id.platform_intercept_intelligence_black_manager_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.platform_intercept_intelligence_black_manager_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel'");
    target.mProgressWheel = finder.castView(view, R.id.progress_wheel, "field 'mProgressWheel'");
  }

  /**
   * Must clear the same four fields that inject sets.
   */
  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.mBtnAdd = null;
    target.mListView = null;
    target.mProgressWheel = null;
  }
}
