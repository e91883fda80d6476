/*
 * Reads the installed packages through the Context's PackageManager and maps each one to an
 * AppInfo holding its label, icon, version, install date and a system flag. getUserApps and
 * getSystemApps each rescan every package and then filter on that flag. Package sizes arrive
 * asynchronously: queryPackageSize calls the hidden getPackageSizeInfo method by reflection, and a
 * shared PackageSizeObserver posts the result to the Handler passed to the constructor.
 */
package com.taobao.easysafe.component.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.taobao.easysafe.model.AppInfo;
import com.taobao.easysafe.util.DebugLog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 获取系统内已安装的应用
 */
public class AppInfoProvider {
	private PackageManager packageManager = null;
	/**
	 * Created on the first size query and reused for every later one, so all results go to the
	 * same handler.
	 */
	private PackageSizeObserver statsObserver = null;
	private Handler handler;
	
	public AppInfoProvider(Context context,Handler handler) {
		if(context == null) {
			throw new RuntimeException("context is null...");
		}
		packageManager = context.getPackageManager();
		this.handler = handler;
	}
	
	/**
	 * 判断指定包是否是用户应用 
	 */
	public static boolean isUserApp(ApplicationInfo applicationInfo) { 
		/**
		 * FLAG_UPDATED_SYSTEM_APP 应用是否是被更新过的系统应用
		 * FLAG_SYSTEM 应用是否内置在 Android 系统中 
		 */
		boolean isUser = true;
		if (applicationInfo == null){
			DebugLog.info("AppInfoProvider", "ApplicationInfo is null...");
			throw new RuntimeException("ApplicationInfo is null...");
		}
		
		// An updated system app counts as a user app even though FLAG_SYSTEM is also set. Only a
		// flagged system app with no update is a system app, and an app with neither flag stays a
		// user app.
		if ((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {	
			isUser = true;
		} else if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
			isUser = false;
		}
		return isUser;
	}
	
	/**
	 * 获取已安装的应用
	 */
	public List<AppInfo> getInstalledApps() {
		List<PackageInfo> packInfos = packageManager.getInstalledPackages(PackageManager.GET_GIDS);  
		List<AppInfo> appList = new ArrayList<AppInfo>();  
		for (PackageInfo packInfo : packInfos) {  
			// A new formatter is built for each package; firstInstallTime is in epoch milliseconds
			// and is rendered as yyyy-MM-dd in the default time zone.
			String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).
					format(new Date(packInfo.firstInstallTime));
			ApplicationInfo app = packInfo.applicationInfo;  
	        String version = packInfo.versionName;
			String packName = app.packageName;  
			// Excludes one hard-coded package, the base package of this code, from every list.
			if(packName.equals("com.taobao.easysafe")) {
				continue;
			}
			Drawable icon = app.loadIcon(packageManager);  
			String appName = app.loadLabel(packageManager).toString();
			boolean isUser = isUserApp(app);
			AppInfo myApp = new AppInfo();  
			myApp.setAppName(appName);  
			myApp.setIcon(icon);  
			myApp.setPackName(packName); 
			myApp.setSysApp(!isUser);
			myApp.setVersionName(version);
			myApp.setInstallDate(date);
			appList.add(myApp);  
		}  
		return appList;  
	}
	
	/**
	 * 查询应用的磁盘占用空间
	 */
	public void queryPackageSize(String packName) {
		try {
			if(statsObserver == null) {
				statsObserver = new PackageSizeObserver(handler);
			}
			// getPackageSizeInfo is not part of the public SDK, so it is looked up by name. Any
			// lookup or invocation failure is only printed, and then no message reaches the
			// handler.
			Method getPackageSizeInfo = PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
			getPackageSizeInfo.setAccessible(true); 
			getPackageSizeInfo.invoke(packageManager,packName,statsObserver);  
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取全部用户安装的第三方应用
	 */
	public List<AppInfo> getUserApps(){
		// Each call rescans all packages and reloads their labels and icons before filtering.
		List<AppInfo> apps = getInstalledApps();
		List<AppInfo> userApps = new ArrayList<AppInfo>();
		for(AppInfo app:apps) {
			if(!app.isSysApp()) {
				userApps.add(app);
			}
		}
		return userApps;
	}
	
	/**
	 * 获取全部系统应用
	 */
	public List<AppInfo> getSystemApps(){
		List<AppInfo> apps = getInstalledApps();
		List<AppInfo> sysApps = new ArrayList<AppInfo>();
		for(AppInfo app:apps) {
			if(app.isSysApp()) {
				sysApps.add(app);
			}
		}
		return sysApps;
	}
}
