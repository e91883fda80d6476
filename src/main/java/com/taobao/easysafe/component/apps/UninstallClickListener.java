/*
 * Uninstall button of the user-app dialog: asks the system to remove the chosen package through
 * the owning task's fragment, so that fragment receives the result.
 */
package com.taobao.easysafe.component.apps;

import android.content.DialogInterface;

import com.taobao.easysafe.model.AppInfo;

class UninstallClickListener implements DialogInterface.OnClickListener {
	final AppListTask owner;
	final AppInfo info;

	UninstallClickListener(AppListTask owner, AppInfo info) {
		this.owner = owner;
		this.info = info;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppActions.uninstallApp(info.getPackName(), owner.fragment);
	}
}
