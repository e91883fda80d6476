/*
 * Dialog click listener tied to an InterceptSmsActivity; its onClick body is empty, so a click
 * takes no action here.
 */
package com.taobao.easysafe.ui.activity;

import android.content.DialogInterface;

class InterceptSmsCancelListener implements DialogInterface.OnClickListener {
	final InterceptSmsActivity activity;

	InterceptSmsCancelListener(InterceptSmsActivity act) {
		activity = act;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
