/*
 * Starts the main fragment's two looping effects when an animation ends. iv_rotate spins with a
 * freshly loaded rotate animation, and rv_main pulses with alpha 0.4 to 0 and radius 90 to 150
 * over 5 seconds, repeating.
 */
package com.taobao.easysafe.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AnimationUtils;

import com.taobao.easysafe.R;

class RotateAnimatorListener extends AnimatorListenerAdapter {

	final MainFragment	fragment;

	RotateAnimatorListener(final MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		fragment.rotateAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.rotate);
		fragment.rotateAnimation.reset();
		fragment.iv_rotate.startAnimation(fragment.rotateAnimation);

		fragment.rv_main.startAnimation(0.4f, 0f, 90f, 150f, 5000L, true);
	}
}
