/*
 * Closes SmsBackUpActivity on click; with no animation override after finish, the default
 * transition plays.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

class SmsBackUpCloseListener implements android.view.View.OnClickListener {

	final SmsBackUpActivity activity;
	
	SmsBackUpCloseListener(SmsBackUpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
