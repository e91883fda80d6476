/*
 * Uses one object as both the touch listener and the click listener of a view. The touch side
 * records the last touch point, and the click side turns that point into screen and content-area
 * coordinates for the launcher. This works because the view delivers touches before the click they
 * produce.
 */
package com.taobao.easysafe.ui.view;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands a view's clicks to an {@link ExaminationLauncher} together with the point touched.
 */
public class AnimationHelper {

	/**
	 * Makes v clickable; each click calls launcher with the last touch point, or v's centre when
	 * the click came without a touch.
	 */
	public static void setClickAnimation(View v, ExaminationLauncher launcher) {
		ClickPointListener listener = new ClickPointListener(launcher);
		v.setClickable(true);
		v.setOnTouchListener(listener);
		v.setOnClickListener(listener);
	}

	private static class ClickPointListener implements View.OnTouchListener, View.OnClickListener {

		final ExaminationLauncher launcher;
		/**
		 * -1 marks that no touch has been seen since the last click.
		 */
		float touchX = -1, touchY = -1;

		ClickPointListener(ExaminationLauncher launcher) {
			this.launcher = launcher;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Only notes the point; the view's own handling turns the touch into a click.
			touchX = event.getX();
			touchY = event.getY();
			return false;
		}

		@Override
		public void onClick(View v) {
			int x = touchX < 0 ? v.getWidth() / 2 : (int) touchX;
			int y = touchY < 0 ? v.getHeight() / 2 : (int) touchY;
			// Cleared so that a later click without a touch, such as one from a key, falls back to
			// the centre.
			touchX = touchY = -1;
			int[] onScreen = new int[2];
			v.getLocationOnScreen(onScreen);
			int[] content = new int[2];
			View contentView = v.getRootView().findViewById(android.R.id.content);
			// When no content view is found, content stays at (0, 0) and innerPoint equals
			// publicPoint.
			if (contentView != null) {
				contentView.getLocationOnScreen(content);
			}
			Point publicPoint = new Point(onScreen[0] + x, onScreen[1] + y);
			// Example: the view is at screen (100, 300), the touch at (20, 10) and the content at
			// (0, 80), so publicPoint is (120, 310) and innerPoint is (120, 230).
			Point innerPoint = new Point(publicPoint.x - content[0], publicPoint.y - content[1]);
			launcher.launchExamination(v, publicPoint, innerPoint);
		}
	}
}
