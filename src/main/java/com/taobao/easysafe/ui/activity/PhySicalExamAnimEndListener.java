package com.taobao.easysafe.ui.activity;

import android.view.View;

/**
 * After the slide-out, hides both items, and the virus row only when mVirusDeduction is 0, as in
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
		activity.mExamStorage.setVisibility( View.GONE );
		activity.mExamCache.setVisibility( View.GONE );
		if( activity.mVirusDeduction == 0 ) {
			activity.mExamVirus.setVisibility( View.GONE );
		}
	}
}
