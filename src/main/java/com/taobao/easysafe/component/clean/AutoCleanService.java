/*
 * Keeps one ScreenOffReceiver registered for the screen-off broadcast while the service runs. It
 * registers the receiver in onCreate and unregisters that same instance in onDestroy. Screen-off
 * broadcasts reach only receivers registered at run time.
 */
package com.taobao.easysafe.component.clean;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.taobao.easysafe.util.DebugLog;

/**
 * 
 * @ClassName AutoCleanService
 * 
 * @Description: 灭屏监听的服务
 */
public class AutoCleanService extends Service {

	/* 灭屏广播接收侠 */
	private ScreenOffReceiver screenOffReceiver = new ScreenOffReceiver();

	@Override
	public IBinder onBind(Intent intent) {
		// Returns no binder, so binding yields no interface to call.
		return null;
	}
	@Override
	public void onCreate() {
		registerScreenOffReceiver();
	}

	/**
	 * @Description: 注册广播接收侠
	 * @return: void
	 */
	private void registerScreenOffReceiver() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.setPriority(1000);// 设置优先级，最大1000
		registerReceiver(screenOffReceiver, filter);
		DebugLog.debug("AutoCleanService", "lock screen receiver has registed...");
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		DebugLog.debug("AutoCleanService", "lock screen receiver has unregisted...");
	}

}
