package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.taobao.easysafe.R;

/**
 * Binds ContactActivity's toolbar, list, progress wheel and import button, and clears them on
 * reset.
 */
public class ContactActivity$$ViewInjector<T extends ContactActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final Finder finder, final T target, Object source) {

		View view;
		// findRequiredView throws if the id is missing, so no bound field is null after inject.
		view = finder.findRequiredView(source, R.id.id_toolbar, "field 'mTitlebar'");
		target.mTitlebar = finder.castView(view, R.id.id_toolbar, "field 'mTitlebar'");

		view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");

		view = finder.findRequiredView(source, R.id.progressWheel, "field 'mProgressWheel'");
		target.mProgressWheel = finder.castView(view, R.id.progressWheel, "field 'mProgressWheel'");

		view = finder.findRequiredView(source, R.id.btn_import, "field 'mBtnImport'");
		target.mBtnImport = finder.castView(view, R.id.btn_import, "field 'mBtnImport'");

	}

	@Override
	public void reset(T target) {

		// Releases the view references held by the activity.
		target.mTitlebar = null;
		target.mListView = null;
		target.mProgressWheel = null;
		target.mBtnImport = null;

	}
}
