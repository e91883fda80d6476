/*
 * Background step that loads the running-task list, then sends message 3 so the handler shows that
 * list.
 */
package com.taobao.easysafe.ui.activity;

import android.os.Message;

class PhoneCleanDoneRunnable implements Runnable {

	final PhoneCleanActivity	activity;

	PhoneCleanDoneRunnable( final PhoneCleanActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadTaskList();
		final Message msg = Message.obtain();
		// Sent only after loadTaskList returns, so the list is loaded before the handler builds
		// its adapter from it.
		msg.what = 3;
		activity.handler.sendMessage( msg );
	}
}
