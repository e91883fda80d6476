package com.taobao.easysafe.ui.activity;

import android.os.Message;

/**
 * Background step: loadMemoryInfo, then message 2 so the handler updates the result.
 */
class PhoneCleanLoadRunnable implements Runnable {

	final PhoneCleanActivity	activity;

	PhoneCleanLoadRunnable( final PhoneCleanActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadMemoryInfo();
		final Message msg = Message.obtain( activity.handler );
		msg.what = 2;
		msg.sendToTarget();
	}
}
