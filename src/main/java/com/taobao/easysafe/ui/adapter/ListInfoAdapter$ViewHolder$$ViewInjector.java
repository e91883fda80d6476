/*
 * ButterKnife injector for ListInfoAdapter.ViewHolder. inject finds the name and number views in
 * the source, casts them into the holder's fields and fails through findRequiredView if one is
 * absent. reset sets both fields back to null.
 */
package com.taobao.easysafe.ui.adapter;

import android.view.View;

import com.taobao.easysafe.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ListInfoAdapter$ViewHolder$$ViewInjector<T extends ListInfoAdapter.ViewHolder> implements Injector<T> {
	@Override
	public void inject(Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = finder.castView(view, R.id.name, "field 'name'");
		view = finder.findRequiredView(source, R.id.number, "field 'number'");
		target.number = finder.castView(view, R.id.number, "field 'number'");
	}

	@Override
	public void reset(T target) {
		target.name = null;
		target.number = null;
	}
}
