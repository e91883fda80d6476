/*
 * Runnable that calls animateMemoryWave; PhoneCleanHandler starts it on a new thread when the
 * memory result is shown.
 */
package com.taobao.easysafe.ui.activity;

class PhoneCleanUpdateRunnable implements Runnable {

	final PhoneCleanHandler		handler;
	final PhoneCleanActivity	activity;

	PhoneCleanUpdateRunnable( final PhoneCleanHandler handler, final PhoneCleanActivity activity ) {
		this.handler = handler;
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.animateMemoryWave();
	}
}
