/*
 * Binds the fields of PhySicalExaminationActivity to views from its inflated layout, and releases
 * them again. For each field, inject looks up the view under a numeric id in source through the
 * Finder, casts it to the field's declared type and assigns it to target. reset sets the same
 * fields back to null so the activity no longer keeps those views. inject must run before the
 * activity reads any of these fields, which is why initView calls ButterKnife.inject before doing
 * anything else.
 */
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
  /**
   * The order of lookups does not matter, because each pair of lines only writes its own field.
   * findRequiredView is used for every field, so a view missing from source fails the binding
   * instead of leaving the field null. The quoted description only names the field in that
   * failure.
   */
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
    view = finder.findRequiredView(source, 2131558550, "field 'mDigitHundreds'");
    target.mDigitHundreds = finder.castView(view, 2131558550, "field 'mDigitHundreds'");
    view = finder.findRequiredView(source, 2131558551, "field 'mDigitTens'");
    target.mDigitTens = finder.castView(view, 2131558551, "field 'mDigitTens'");
    view = finder.findRequiredView(source, 2131558552, "field 'mDigitOnes'");
    target.mDigitOnes = finder.castView(view, 2131558552, "field 'mDigitOnes'");
    view = finder.findRequiredView(source, 2131558555, "field 'mExamStorage'");
    target.mExamStorage = finder.castView(view, 2131558555, "field 'mExamStorage'");
    view = finder.findRequiredView(source, 2131558557, "field 'mExamCache'");
    target.mExamCache = finder.castView(view, 2131558557, "field 'mExamCache'");
    // mScanBg is declared as a plain View, so the found view is assigned directly and castView is
    // not needed.
    view = finder.findRequiredView(source, 2131558548, "field 'mScanBg'");
    target.mScanBg = view;
  }

  /**
   * Clears exactly the fields that inject set, including mScanBg. A new field added to inject must
   * also be added here, or the activity keeps a reference to that view after reset.
   */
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
    target.mDigitHundreds = null;
    target.mDigitTens = null;
    target.mDigitOnes = null;
    target.mExamStorage = null;
    target.mExamCache = null;
    target.mScanBg = null;
  }
}
