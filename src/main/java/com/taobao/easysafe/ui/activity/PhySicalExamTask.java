package com.taobao.easysafe.ui.activity;

import com.taobao.easysafe.util.DebugLog;

/**
 * Exam sequence: mMinProgress falls from 100 in two animated steps, then message 9 marks the scan
 * done.
 */
class PhySicalExamTask implements Runnable {

	final PhySicalExaminationActivity	activity;

	PhySicalExamTask( final PhySicalExaminationActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep( 20 );
		} catch( final InterruptedException e ) {
			e.printStackTrace();
		}
		activity.mScanProgress = activity.scanInstalledPackages();
		// A package score of 15 gives 85; cleanMemory returning 10 then gives 75, animated down
		// from 85.
		activity.mMinProgress = 100 - activity.mScanProgress;
		final int priorProgress = activity.mMinProgress;
		activity.animateProgress( 100, activity.mMinProgress );
		activity.scanTrojans();
		final int progress = activity.cleanMemory();
		activity.mMinProgress -= progress;
		activity.animateProgress( priorProgress, activity.mMinProgress );
		activity.mHandler.sendEmptyMessage( 9 );
		DebugLog.info( "PhySicalExaminationActivity", "final:" + activity.mMinProgress );
	}
}
