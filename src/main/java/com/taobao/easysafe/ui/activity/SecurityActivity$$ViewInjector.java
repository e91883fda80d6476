/*
 * Binds the ten views SecurityActivity uses: the title bar, the scan animation and button, the two
 * digit images, the result, state and count texts, the log link and the bad-apps row. inject looks
 * each one up by id in the source and casts it into the matching target field, and reset nulls the
 * same ten fields.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SecurityActivity$$ViewInjector<T extends SecurityActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails when its id is absent from the source and names the quoted
    // field. castView then assigns the view at the field's declared type.
    view = finder.findRequiredView(source, 2131558494, "field 'mTitlebar'");
    target.mTitlebar = finder.castView(view, 2131558494, "field 'mTitlebar'");
    view = finder.findRequiredView(source, 2131558571, "field 'mScanView'");
    target.mScanView = finder.castView(view, 2131558571, "field 'mScanView'");
    view = finder.findRequiredView(source, 2131558580, "field 'mBtnScan'");
    target.mBtnScan = finder.castView(view, 2131558580, "field 'mBtnScan'");
    view = finder.findRequiredView(source, 2131558572, "field 'iv_num_10'");
    target.iv_num_10 = finder.castView(view, 2131558572, "field 'iv_num_10'");
    view = finder.findRequiredView(source, 2131558573, "field 'iv_num_1'");
    target.iv_num_1 = finder.castView(view, 2131558573, "field 'iv_num_1'");
    view = finder.findRequiredView(source, 2131558574, "field 'mScanResult'");
    target.mScanResult = finder.castView(view, 2131558574, "field 'mScanResult'");
    view = finder.findRequiredView(source, 2131558575, "field 'mScanState'");
    target.mScanState = finder.castView(view, 2131558575, "field 'mScanState'");
    view = finder.findRequiredView(source, 2131558578, "field 'mVirusCount'");
    target.mVirusCount = finder.castView(view, 2131558578, "field 'mVirusCount'");
    view = finder.findRequiredView(source, 2131558579, "field 'mScanLog'");
    target.mScanLog = finder.castView(view, 2131558579, "field 'mScanLog'");
    view = finder.findRequiredView(source, 2131558577, "field 'mBadApps'");
    target.mBadApps = finder.castView(view, 2131558577, "field 'mBadApps'");
  }

  /**
   * Nulls exactly the fields that inject sets, so none of them keeps a view reference after reset.
   */
  @Override public void reset(T target) {
    target.mTitlebar = null;
    target.mScanView = null;
    target.mBtnScan = null;
    target.iv_num_10 = null;
    target.iv_num_1 = null;
    target.mScanResult = null;
    target.mScanState = null;
    target.mVirusCount = null;
    target.mScanLog = null;
    target.mBadApps = null;
  }
}
