/*
 * Binds MainFragment's five views from a source view: the header image, radiation view, grid,
 * one-key-check image and container. reset clears all five.
 */
package com.taobao.easysafe.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class MainFragment$$ViewInjector<T extends MainFragment> implements Injector<T> {
  /**
   * Each binding looks up a required view by id and casts it to the field's type; the quoted text
   * names the field in error reports.
   */
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558609, "field 'iv_rotate'");
    target.iv_rotate = finder.castView(view, 2131558609, "field 'iv_rotate'");
    view = finder.findRequiredView(source, 2131558610, "field 'rv_main'");
    target.rv_main = finder.castView(view, 2131558610, "field 'rv_main'");
    view = finder.findRequiredView(source, 2131558611, "field 'gv_main_ui'");
    target.gv_main_ui = finder.castView(view, 2131558611, "field 'gv_main_ui'");
    view = finder.findRequiredView(source, 2131558608, "field 'mOneKeyCheck'");
    target.mOneKeyCheck = finder.castView(view, 2131558608, "field 'mOneKeyCheck'");
    view = finder.findRequiredView(source, 2131558607, "field 'container'");
    target.container = finder.castView(view, 2131558607, "field 'container'");
  }

  /**
   * Nulls every bound field so the fragment keeps no view references once it is unbound.
   */
  @Override public void reset(T target) {
    target.iv_rotate = null;
    target.rv_main = null;
    target.gv_main_ui = null;
    target.mOneKeyCheck = null;
    target.container = null;
  }
}
