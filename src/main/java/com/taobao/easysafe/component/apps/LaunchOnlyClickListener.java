/*
 * Launch button of the system-app dialog; like LaunchClickListener, it starts the package through
 * AppActions.launchApp with the task's context.
 */
package com.taobao.easysafe.component.apps;

import android.content.DialogInterface;

import com.taobao.easysafe.model.AppInfo;

class LaunchOnlyClickListener implements DialogInterface.OnClickListener {
	final AppListTask owner;
	final AppInfo info;

	LaunchOnlyClickListener(AppListTask owner, AppInfo info) {
		this.owner = owner;
		this.info = info;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppActions.launchApp(owner.context, info.getPackName());
	}
}
