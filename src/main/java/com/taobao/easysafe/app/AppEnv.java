/*
 * Holds the application context in a static field so that code without a Context can reach it.
 * getContext returns null until init has run.
 */
package com.taobao.easysafe.app;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Process-wide access to the application context, set by MyApplication before any receiver or
 * service runs.
 */
public class AppEnv {

	private static Context sContext;

	static void init(Context context) {
		// Stores the application context, not the caller's, so the static field keeps no activity
		// alive.
		sContext = context.getApplicationContext();
	}

	public static Context getContext() {
		return sContext;
	}

	/** The versionName of this package, or "" when the package manager can't tell it. */
	public static String getVersionName() {
		try {
			return sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
