package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class PhySicalExaminationActivity$$ViewInjector<T extends PhySicalExaminationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558494, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, 2131558494, "field 'mTitlebar'");
    view = finder.findRequiredView(source, 2131558549, "field 'mNumContainer'");
    target.mNumContainer = finder.castView(view, 2131558549, "field 'mNumContainer'");
    view = finder.findRequiredView(source, 2131558553, "field 'mExamState'");
    target.mExamState = finder.castView(view, 2131558553, "field 'mExamState'");
    view = finder.findRequiredView(source, 2131558556, "field 'mTextStorage'");
    target.mTextStorage = finder.castView(view, 2131558556, "field 'mTextStorage'");
    view = finder.findRequiredView(source, 2131558558, "field 'mTextCache'");
    target.mTextCache = finder.castView(view, 2131558558, "field 'mTextCache'");
    view = finder.findRequiredView(source, 2131558560, "field 'mTextVirus'");
    target.mTextVirus = finder.castView(view, 2131558560, "field 'mTextVirus'");
    view = finder.findRequiredView(source, 2131558559, "field 'mExamVirus'");
    target.mExamVirus = finder.castView(view, 2131558559, "field 'mExamVirus'");
    view = finder.findRequiredView(source, 2131558554, "field 'mExamAnimContainer'");
    target.mExamAnimContainer = finder.castView(view, 2131558554, "field 'mExamAnimContainer'");
    view = finder.findRequiredView(source, 2131558561, "field 'btn_optimize'");
    target.btn_optimize = finder.castView(view, 2131558561, "field 'btn_optimize'");
    view = finder.findRequiredView(source, 2131558550, "field 'mNum1'");
    target.mNum1 = finder.castView(view, 2131558550, "field 'mNum1'");
    view = finder.findRequiredView(source, 2131558551, "field 'mNum2'");
    target.mNum2 = finder.castView(view, 2131558551, "field 'mNum2'");
    view = finder.findRequiredView(source, 2131558552, "field 'mNum3'");
    target.mNum3 = finder.castView(view, 2131558552, "field 'mNum3'");
    view = finder.findRequiredView(source, 2131558555, "field 'item1'");
    target.item1 = finder.castView(view, 2131558555, "field 'item1'");
    view = finder.findRequiredView(source, 2131558557, "field 'item2'");
    target.item2 = finder.castView(view, 2131558557, "field 'item2'");
    view = finder.findRequiredView(source, 2131558548, "field 'mScanBg'");
    target.mScanBg = view;
  }

  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.mNumContainer = null;
    target.mExamState = null;
    target.mTextStorage = null;
    target.mTextCache = null;
    target.mTextVirus = null;
    target.mExamVirus = null;
    target.mExamAnimContainer = null;
    target.btn_optimize = null;
    target.mNum1 = null;
    target.mNum2 = null;
    target.mNum3 = null;
    target.item1 = null;
    target.item2 = null;
    target.mScanBg = null;
  }
}
