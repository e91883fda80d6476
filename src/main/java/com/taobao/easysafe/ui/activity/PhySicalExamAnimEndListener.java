package com.taobao.easysafe.ui.activity;

import android.view.View;

/**
 * After the slide-out, hides both items, and the virus row only when mScanProgress is 0, as in
 * message 12.
 */
class PhySicalExamAnimEndListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

	final PhySicalExamHandler			handler;
	final PhySicalExaminationActivity	activity;

	PhySicalExamAnimEndListener( final PhySicalExamHandler handler, final PhySicalExaminationActivity activity ) {
		this.handler = handler;
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd( final com.nineoldandroids.animation.Animator animation ) {
		activity.item1.setVisibility( View.GONE );
		activity.item2.setVisibility( View.GONE );
		if( activity.mScanProgress == 0 ) {
			activity.mExamVirus.setVisibility( View.GONE );
		}
	}
}
