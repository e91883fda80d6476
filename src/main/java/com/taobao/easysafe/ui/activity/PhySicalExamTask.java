package com.taobao.easysafe.ui.activity;

import com.taobao.easysafe.util.DebugLog;

/**
 * Exam sequence: mScore falls from 100 in two animated steps, then message 9 marks the scan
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
		activity.mVirusDeduction = activity.scanInstalledPackages();
		// A virus deduction of 15 gives 85; checkMemory returning 10 then gives 75, animated down
		// from 85.
		activity.mScore = 100 - activity.mVirusDeduction;
		final int priorScore = activity.mScore;
		activity.animateScore( 100, activity.mScore );
		activity.queryCacheSizes();
		final int memoryDeduction = activity.checkMemory();
		activity.mScore -= memoryDeduction;
		activity.animateScore( priorScore, activity.mScore );
		activity.mHandler.sendEmptyMessage( 9 );
		DebugLog.info( "PhySicalExaminationActivity", "final:" + activity.mScore );
	}
}
