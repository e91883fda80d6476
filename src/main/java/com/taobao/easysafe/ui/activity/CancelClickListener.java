/*
 * Dialog button listener for SpaceActiviy whose click runs no code, leaving the activity and its
 * state as they were.
 */
package com.taobao.easysafe.ui.activity;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {

	final SpaceActiviy activity;
	
	CancelClickListener(SpaceActiviy activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

	
	
}
