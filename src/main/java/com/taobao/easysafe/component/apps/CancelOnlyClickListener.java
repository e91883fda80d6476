/*
 * No-op listener for the cancel button of the system-app dialog; AlertDialog dismisses itself when
 * the button is pressed.
 */
package com.taobao.easysafe.component.apps;

import android.content.DialogInterface;

class CancelOnlyClickListener implements DialogInterface.OnClickListener {
	final AppListTask owner;

	CancelOnlyClickListener(AppListTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
