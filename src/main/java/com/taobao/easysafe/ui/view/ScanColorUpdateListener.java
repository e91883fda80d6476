/*
 * Copies each animated color from ScanView's color animator into scanBackgroundColor and
 * invalidates, so the background blends between the two colors given to startScan.
 */
package com.taobao.easysafe.ui.view;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class ScanColorUpdateListener implements AnimatorUpdateListener {
	final ScanView scanView;

	ScanColorUpdateListener(final ScanView scanView) {
		this.scanView = scanView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int color = (Integer) animation.getAnimatedValue();

		scanView.scanBackgroundColor = color;
		scanView.invalidate();
	}
}
