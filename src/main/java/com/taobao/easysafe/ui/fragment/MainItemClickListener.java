/*
 * Maps a tap on the main fragment's list to a screen. Positions 0 to 3 open the phone clean,
 * intercept, application manager and security activities through fragment.openActivity.
 */
package com.taobao.easysafe.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.taobao.easysafe.ui.activity.ApplicationManagerActivity;
import com.taobao.easysafe.ui.activity.InterceptActivity;
import com.taobao.easysafe.ui.activity.PhoneCleanActivity;
import com.taobao.easysafe.ui.activity.SecurityActivity;

class MainItemClickListener implements AdapterView.OnItemClickListener {

	final MainFragment	fragment;

	MainItemClickListener(final MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any position other than 0 to 3 falls through the switch and does nothing.
		switch (position) {
		case 0:
			fragment.openActivity(PhoneCleanActivity.class);
			break;
		case 1:
			fragment.openActivity(InterceptActivity.class);
			break;
		case 2:
			fragment.openActivity(ApplicationManagerActivity.class);
			break;
		case 3:
			fragment.openActivity(SecurityActivity.class);
			break;
		}
	}
}
