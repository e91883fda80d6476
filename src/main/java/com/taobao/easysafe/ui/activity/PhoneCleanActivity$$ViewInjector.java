/*
 * Binds the ten view fields of PhoneCleanActivity. inject looks up each view by numeric id through
 * findRequiredView, which fails when the view is missing, and casts it to the field's declared
 * type. reset then clears every field to null so the activity no longer holds the views.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PhoneCleanActivity$$ViewInjector<T extends PhoneCleanActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type, so it should change whenever the field is renamed.
    view = finder.findRequiredView(source, 2131558538, "field 'wwv_storage'");
    target.wwv_storage = finder.castView(view, 2131558538, "field 'wwv_storage'");
    // This is the same numeric id bound to mTitlebar in the other injectors shown, so these
    // screens share one toolbar id.
    view = finder.findRequiredView(source, 2131558494, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, 2131558494, "field 'mTitlebar'");
    view = finder.findRequiredView(source, 2131558541, "field 'tv_memory_remain'");
    target.tv_memory_remain = finder.castView(view, 2131558541, "field 'tv_memory_remain'");
    view = finder.findRequiredView(source, 2131558543, "field 'tv_running_tasks'");
    target.tv_running_tasks = finder.castView(view, 2131558543, "field 'tv_running_tasks'");
    view = finder.findRequiredView(source, 2131558544, "field 'lv_running_tasks'");
    target.lv_running_tasks = finder.castView(view, 2131558544, "field 'lv_running_tasks'");
    view = finder.findRequiredView(source, 2131558715, "field 'pw_load_data'");
    target.pw_load_data = finder.castView(view, 2131558715, "field 'pw_load_data'");
    view = finder.findRequiredView(source, 2131558537, "field 'll_clean_bg'");
    target.ll_clean_bg = finder.castView(view, 2131558537, "field 'll_clean_bg'");
    view = finder.findRequiredView(source, 2131558545, "field 'btn_onekey_clean'");
    target.btn_onekey_clean = finder.castView(view, 2131558545, "field 'btn_onekey_clean'");
    view = finder.findRequiredView(source, 2131558539, "field 'iv_memory_num1'");
    target.iv_memory_num1 = finder.castView(view, 2131558539, "field 'iv_memory_num1'");
    view = finder.findRequiredView(source, 2131558540, "field 'iv_memory_num2'");
    target.iv_memory_num2 = finder.castView(view, 2131558540, "field 'iv_memory_num2'");
  }

  /**
   * reset must list every field that inject sets, because a field left out would keep its view
   * after reset.
   */
  @Override public void reset(T target) {
    target.wwv_storage = null;
    target.mTitlebar = null;
    target.tv_memory_remain = null;
    target.tv_running_tasks = null;
    target.lv_running_tasks = null;
    target.pw_load_data = null;
    target.ll_clean_bg = null;
    target.btn_onekey_clean = null;
    target.iv_memory_num1 = null;
    target.iv_memory_num2 = null;
  }
}
