/*
 * Static helpers that turn a package name into a system intent. launchApp starts the package's
 * launcher activity, or shows a short toast when the package has none. The two uninstallApp
 * overloads send an ACTION_DELETE request on a package: URI from an Activity or from a support
 * Fragment, using request code 0, so that caller's onActivityResult receives the outcome.
 */
package com.taobao.easysafe.component.apps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * 操作应用的类
 */
public class AppActions {
	
	/**
	 * 启动应用
	 */
	public static void launchApp(Context context,String packname) {	    
	    if(context == null || packname == null){
	    	throw new RuntimeException("param error");	
	    }
		PackageManager pm = context.getPackageManager();
		// Returns null when the package has no launchable main activity or is not installed, which
		// leads to the toast branch.
		Intent intent = pm.getLaunchIntentForPackage(packname);
		if(intent != null) {
			context.startActivity(intent);
		} else {
			Toast.makeText(context, "该应用无法启动...", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 卸载指定包名的应用
	 */
	public static void uninstallApp(String packName,Context context) {
		// Only packName is checked here; context is later cast to Activity, so passing any other
		// kind of Context throws ClassCastException.
		if(packName == null){
			throw new RuntimeException("param error");	
		}
		Uri packageURI = Uri.parse("package:"+packName);
		Intent uninstallIntent = new Intent();
		uninstallIntent.setAction("android.intent.action.DELETE");   
		uninstallIntent.setData(packageURI);
		((Activity)context).startActivityForResult(uninstallIntent,0);
	}
	
	/**
	 * 卸载指定包名的应用
	 */
	public static void uninstallApp(String packName,Fragment fragment) {
		if(packName == null){
			throw new RuntimeException("param error");	
		}
		Uri packageURI = Uri.parse("package:"+packName);
		Intent uninstallIntent = new Intent();
		uninstallIntent.setAction("android.intent.action.DELETE");   
		uninstallIntent.setData(packageURI);
		fragment.startActivityForResult(uninstallIntent,0);
	}

}
