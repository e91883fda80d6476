/*
 * Starts the examination only once a given animation has ended, chaining the exam behind it; the
 * activity reference is held strongly.
 */
package com.taobao.easysafe.ui.activity;

/**
 * Overrides onAnimationEnd to run startExam after the base call.
 */
class PhySicalExamEndListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

	final PhySicalExaminationActivity	activity;

	PhySicalExamEndListener( final PhySicalExaminationActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd( final com.nineoldandroids.animation.Animator animation ) {
		super.onAnimationEnd( animation );
		activity.startExam();
	}
}
