package com.taobao.easysafe.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.sina.weibo.sdk.component.view.AttentionComponentView;
import com.taobao.easysafe.R;

/**
 * Binds AboutActivity's three views by id and clears them again on reset.
 */
public class AboutActivity$$ViewInjector<T extends AboutActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final Finder finder, final T target, Object source) {

		View view;
		// findRequiredView throws when the layout lacks the id, so every field is non-null after
		// inject.
		view = finder.findRequiredView(source, R.id.id_toolbar, "field 'mTitlebar'");
		target.mTitlebar = finder.castView(view, R.id.id_toolbar, "field 'mTitlebar'");

		view = finder.findRequiredView(source, R.id.tv_version, "field 'mVersion'");
		target.mVersion = finder.castView(view, R.id.tv_version, "field 'mVersion'");

		view = finder.findRequiredView(source, R.id.attention_view, "field 'mAttentionComponentView'");
		target.mAttentionComponentView = finder.castView(view, R.id.attention_view, "field 'mAttentionComponentView'");

	}

	@Override
	public void reset(T target) {

		// Nulling the fields drops the activity's references to its views.
		target.mTitlebar = null;
		target.mVersion = null;
		target.mAttentionComponentView = null;

	}
}
