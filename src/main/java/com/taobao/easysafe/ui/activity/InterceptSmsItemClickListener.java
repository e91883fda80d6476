/*
 * Sends taps on the intercepted-SMS list to showSmsDetail with the tapped position, reaching the
 * activity through the load task that installed this listener.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class InterceptSmsItemClickListener implements AdapterView.OnItemClickListener {
	final InterceptSmsLoadTask loadTask;

	InterceptSmsItemClickListener(InterceptSmsLoadTask task) {
		loadTask = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		loadTask.activity.showSmsDetail(position);
	}
}
