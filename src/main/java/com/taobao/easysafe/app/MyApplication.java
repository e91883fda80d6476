/*
 * Runs once per process, before any other component. AppEnv is set first so that everything
 * started after it can use getContext; then it starts the install monitor, registers for push and
 * starts keep-alive. It also caches two lists shared between screens: the scan log, loaded lazily
 * through ScanLogDao, and the last scan's infected packages, which stay null until set.
 */
package com.taobao.easysafe.app;

import java.util.List;

import android.app.Application;
import android.content.Intent;

import com.taobao.easysafe.component.keepalive.KeepAliveStarter;
import com.taobao.easysafe.component.monitor.InstallMonitorService;
import com.taobao.easysafe.component.push.PushRegistrar;
import com.taobao.easysafe.component.scanlog.ScanLogDao;
import com.taobao.easysafe.model.CountedEntry;
import com.taobao.easysafe.model.PackageItem;

/**
 * The application: sets AppEnv, starts the background parts, and holds the scan log and the
 * last scan's infected packages for the screens that show them.
 */
public class MyApplication extends Application {

	private List<CountedEntry> listItems;
	private List<PackageItem> packageItems;

	@Override
	public void onCreate() {
		super.onCreate();
		AppEnv.init(this);
		startService(new Intent(this, InstallMonitorService.class));
		PushRegistrar.register(this);
		KeepAliveStarter.start(this);
	}

	/** The scan log, read from scanlog.db the first time it is asked for. */
	public List<CountedEntry> getListItems() {
		// Loaded only once. A later setListItems replaces the cache, and setting it to null makes
		// the next call read the database again.
		if (listItems == null) {
			listItems = new ScanLogDao(this).getAllLogs();
		}
		return listItems;
	}

	public void setListItems(List<CountedEntry> listItems) {
		this.listItems = listItems;
	}

	public List<PackageItem> getPackageItems() {
		return packageItems;
	}

	public void setPackageItems(List<PackageItem> packageItems) {
		this.packageItems = packageItems;
	}
}
