/*
 * Once the animation it listens to ends, it shows InterceptActivity's container and intercept-mode
 * views, then starts the activity's background animation through playBackgroundAnimation.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

class InterceptShowListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	
	final InterceptActivity activity;

	InterceptShowListener(InterceptActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		activity.mContainer.setVisibility(View.VISIBLE);
		activity.mInterceptMode.setVisibility(View.VISIBLE);
		activity.playBackgroundAnimation();
	}
}
