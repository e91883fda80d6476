package com.taobao.easysafe.component.monitor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taobao.easysafe.util.DebugLog;

public class InstallMonitorService extends Service {

	/**
	 * Returning null means this service can only be started, not bound.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		DebugLog.logByClassName(this, "应用监控服务已启动");
		InstallReceiverManager.getInstance().register(this);
	}
	
	/**
	 * Must stay paired with the register call in onCreate.
	 */
	@Override
	public void onDestroy() {
		DebugLog.logByClassName(this, "应用监控服务已停止");
		InstallReceiverManager.getInstance().unregister(this);
	}
}
