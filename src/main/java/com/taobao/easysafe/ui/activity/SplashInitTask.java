/*
 * Calls the copy methods for the antivirus and address databases when the activity reports them
 * absent. It then posts message 0 to the activity's handler to leave the splash screen.
 */
package com.taobao.easysafe.ui.activity;

import android.os.Message;

class SplashInitTask implements Runnable {

	final SplashActivity activity;
	
	SplashInitTask(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {

		// 确认数据库是否已经存在
		if (!activity.hasAntivirusDb()) {
			activity.copyAntivirusDb();
		}
		
		if (!activity.hasAddressDb()) {
			activity.copyAddressDb();
		}
		
		// 延迟1秒钟执行
		Message msg = Message.obtain(activity.handler, 0);
		activity.handler.sendMessageDelayed(msg, 1000);
	}
}
