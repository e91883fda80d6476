/*
 * Launch button of the user-app dialog: starts the chosen package's main activity with the task's
 * context, or shows a toast if the package has none.
 */
package com.taobao.easysafe.component.apps;

import android.content.DialogInterface;

import com.taobao.easysafe.model.AppInfo;

class LaunchClickListener implements DialogInterface.OnClickListener {
	final AppListTask owner;
	final AppInfo info;
	LaunchClickListener(AppListTask owner, AppInfo info) {
		this.owner = owner;
		this.info = info;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppActions.launchApp(owner.context, info.getPackName());
	}
}
