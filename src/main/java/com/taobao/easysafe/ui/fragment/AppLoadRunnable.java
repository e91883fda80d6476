package com.taobao.easysafe.ui.fragment;

import com.taobao.easysafe.component.apps.AppInfoProvider;
import com.taobao.easysafe.model.AppInfo;

import java.util.List;

class AppLoadRunnable implements Runnable {

	final MyAppFragment fragment;
	final List apps;

	AppLoadRunnable(final MyAppFragment fragment, final List apps) {
		this.fragment = fragment;
		this.apps = apps;
	}

	@Override
	public void run() {
		AppInfoProvider appInfoProvider = new AppInfoProvider(fragment.getActivity(), null);
		// The shared list is cleared and refilled in place, so the adapter keeps the same list.
		// Message 0 asks for a refresh.
		apps.clear();
		List<AppInfo> userApps = appInfoProvider.getUserApps();
		apps.addAll(userApps);
		fragment.handler.sendEmptyMessage(0);
	}
}
