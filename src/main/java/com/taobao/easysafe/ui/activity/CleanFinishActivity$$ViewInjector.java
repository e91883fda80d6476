package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.taobao.easysafe.R;

/**
 * Binds CleanFinishActivity's five views. The inject order differs from the field order, but each
 * id maps to its own field.
 */
public class CleanFinishActivity$$ViewInjector<T extends CleanFinishActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final Finder finder, final T target, Object source) {

		View view;
		// findRequiredView throws if an id is missing from the layout, so every field is non-null
		// after inject.
		view = finder.findRequiredView(source, R.id.container, "field 'container'");
		target.container = finder.castView(view, R.id.container, "field 'container'");

		view = finder.findRequiredView(source, R.id.btn_finish, "field 'btn_finish'");
		target.btn_finish = finder.castView(view, R.id.btn_finish, "field 'btn_finish'");

		view = finder.findRequiredView(source, R.id.iv_anim, "field 'iv_anim'");
		target.iv_anim = finder.castView(view, R.id.iv_anim, "field 'iv_anim'");

		view = finder.findRequiredView(source, R.id.tv_anim, "field 'tv_anim'");
		target.tv_anim = finder.castView(view, R.id.tv_anim, "field 'tv_anim'");

		view = finder.findRequiredView(source, R.id.id_toolbar, "field 'mTitlebar'");
		target.mTitlebar = finder.castView(view, R.id.id_toolbar, "field 'mTitlebar'");

	}

	@Override
	public void reset(T target) {

		// Nulls each bound field so the activity releases its views.
		target.container = null;
		target.btn_finish = null;
		target.iv_anim = null;
		target.tv_anim = null;
		target.mTitlebar = null;

	}
}
