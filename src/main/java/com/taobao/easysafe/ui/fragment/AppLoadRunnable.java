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
		// The apps are read here; the shared list is cleared and refilled in place on the UI
		// thread, so the adapter keeps the same list. Message 0 asks for a refresh at once.
		final List<AppInfo> userApps = appInfoProvider.getUserApps();
		fragment.handler.post(new Runnable() {
			@Override
			public void run() {
				apps.clear();
				apps.addAll(userApps);
				fragment.handler.dispatchMessage(fragment.handler.obtainMessage(0));
			}
		});
	}
}
