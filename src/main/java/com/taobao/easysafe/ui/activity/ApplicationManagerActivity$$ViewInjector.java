package com.taobao.easysafe.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.astuetz.PagerSlidingTabStrip;
import com.taobao.easysafe.R;
import com.taobao.easysafe.ui.view.HorizonalProgressBarWithNumber;

/**
 * Binds the five views ApplicationManagerActivity uses and clears them on reset.
 */
public class ApplicationManagerActivity$$ViewInjector<T extends ApplicationManagerActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final Finder finder, final T target, Object source) {

		View view;
		// Each findRequiredView throws if the id is absent from the inflated layout, so a renamed
		// id fails here, not at first use.
		view = finder.findRequiredView(source, R.id.id_toolbar, "field 'mTitlebar'");
		target.mTitlebar = finder.castView(view, R.id.id_toolbar, "field 'mTitlebar'");

		view = finder.findRequiredView(source, R.id.vp_app_list, "field 'mViewPager'");
		target.mViewPager = finder.castView(view, R.id.vp_app_list, "field 'mViewPager'");

		view = finder.findRequiredView(source, R.id.tv_storage, "field 'mTextStorage'");
		target.mTextStorage = finder.castView(view, R.id.tv_storage, "field 'mTextStorage'");

		view = finder.findRequiredView(source, R.id.hpb_storage, "field 'mStorageProgressBar'");
		target.mStorageProgressBar = finder.castView(view, R.id.hpb_storage, "field 'mStorageProgressBar'");

		view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
		target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");

	}

	@Override
	public void reset(T target) {

		// Nulls every bound field so the activity no longer holds its views.
		target.mTitlebar = null;
		target.mViewPager = null;
		target.mTextStorage = null;
		target.mStorageProgressBar = null;
		target.mIndicator = null;

	}
}
