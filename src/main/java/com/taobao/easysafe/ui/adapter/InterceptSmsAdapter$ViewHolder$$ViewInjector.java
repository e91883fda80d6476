/*
 * ButterKnife injector for InterceptSmsAdapter.ViewHolder. inject finds the number, content and
 * time views in the source and casts each into the matching holder field, failing through
 * findRequiredView if one is missing. reset sets all three fields back to null.
 */
package com.taobao.easysafe.ui.adapter;

import android.view.View;

import com.taobao.easysafe.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class InterceptSmsAdapter$ViewHolder$$ViewInjector<T extends InterceptSmsAdapter.ViewHolder> implements Injector<T> {
	@Override
	public void inject(Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.number, "field 'number'");
		target.number = finder.castView(view, R.id.number, "field 'number'");
		view = finder.findRequiredView(source, R.id.content, "field 'content'");
		target.content = finder.castView(view, R.id.content, "field 'content'");
		view = finder.findRequiredView(source, R.id.time, "field 'time'");
		target.time = finder.castView(view, R.id.time, "field 'time'");
	}

	@Override
	public void reset(T target) {
		target.number = null;
		target.content = null;
		target.time = null;
	}
}
