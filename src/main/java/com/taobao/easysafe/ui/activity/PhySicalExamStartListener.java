package com.taobao.easysafe.ui.activity;

import android.view.View;

/**
 * Shows the exam state view in onAnimationEnd, without calling the base method.
 */
class PhySicalExamStartListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

	final PhySicalExaminationActivity	activity;

	PhySicalExamStartListener(  final PhySicalExaminationActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd( final com.nineoldandroids.animation.Animator animation ) {
		activity.mExamState.setVisibility( View.VISIBLE );
	}
}
