/*
 * Dialog button listener that does nothing, so pressing the button only closes the dialog.
 */
package com.taobao.easysafe.component.apps;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
	final AppListTask owner;
	CancelClickListener(AppListTask owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
