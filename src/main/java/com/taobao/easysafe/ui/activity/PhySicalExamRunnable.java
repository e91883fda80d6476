/*
 * Runnable that just calls runOptimize on the activity, on whichever thread runs it.
 */
package com.taobao.easysafe.ui.activity;

class PhySicalExamRunnable implements Runnable {

	final PhySicalExaminationActivity	activity;

	PhySicalExamRunnable( final PhySicalExaminationActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOptimize();
	}
}
