package com.taobao.easysafe.ui.adapter;

import android.widget.CompoundButton;

import com.taobao.easysafe.model.AppDetail;

/**
 * Writes a row's checkbox state straight into its AppDetail, which marks it for killing.
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	final AppListAdapter adapter;
	final AppDetail item;
	
	CheckChangeListener(AppListAdapter adapter, AppDetail item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		item.setChecked(isChecked);
	}

}
