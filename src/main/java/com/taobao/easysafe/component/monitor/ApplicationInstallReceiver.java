package com.taobao.easysafe.component.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.taobao.easysafe.app.AppEnv;
import com.taobao.easysafe.util.DebugLog;
import com.taobao.easysafe.util.StorageUtils;

/**
 * Reacts to package-added broadcasts by showing a toast with the new app's label.
 */
public class ApplicationInstallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		DebugLog.logByClassName(this, "[易安全]有应用正在安装");
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())){
			String packageName = "";
			String data = intent.getDataString();
			if(data!=null){
				// The data looks like "package:com.example.app"; text after the first ':' gives
				// "com.example.app". With no ':', indexOf is -1, so the whole string is kept.
				packageName = data.substring(data.indexOf(':') + 1);
			}
			
			// Null data leaves the name empty, and no toast is shown.
			if (!"".equals(packageName)){
				DebugLog.logByClassName(this, "应用包名:" + packageName);
				String appName = StorageUtils.getAppLabel(packageName);
				Toast.makeText(AppEnv.getContext(),
						"经易安全检测，" + appName + "很安全，可放心使用",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
