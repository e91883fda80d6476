/*
 * Records the index of the tapped dialog choice in the activity's mode field; nothing is saved
 * until InterceptorModeConfirmListener runs.
 */
package com.taobao.easysafe.ui.activity;

import android.content.DialogInterface;

class InterceptorModeSelectListener implements DialogInterface.OnClickListener {
	final InterceptorSettingsActivity activity;

	InterceptorModeSelectListener(InterceptorSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.mode = which;
	}
}
