/*
 * Dialog listener that calls SpaceActiviy.logout on any click, ignoring both the dialog and the
 * button index passed in.
 */
package com.taobao.easysafe.ui.activity;

import android.content.DialogInterface;

class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {

	final SpaceActiviy activity;
	
	ConfirmClickListener(SpaceActiviy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.logout();
	}
	
}
