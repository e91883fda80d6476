/*
 * Captures the activity's content view as a bitmap and shows it in a ScreenshotPopup of the same
 * size, placed just below the status bar. The caller's options receive the bitmap, and the popup
 * is also given the intent to pass along after it is dismissed.
 */
package com.taobao.easysafe.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class ScreenshotPopupHelper {

	private static final String TAG = ScreenshotPopupHelper.class.getSimpleName();

	private static int getStatusBarHeight(Activity act) {

		Rect frame = new Rect();
		act.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);

		// The top of the visible display frame is the space the status bar takes above the window;
		// it becomes the popup's y offset.
		return frame.top;
	}

	private static Bitmap getViewBitmap(View v) {

		// The view is laid out at its measured size before the drawing cache is enabled, so the
		// cached bitmap has that size.
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

		v.setDrawingCacheEnabled(true);

		return v.getDrawingCache();
	}

	public static void showPopup(Activity activity, ScreenshotPopupOptions options, Intent intentAfterDismiss) {

		// The intent is marked before it is handed to the popup, so it already carries the extra
		// when the popup holds it.
		markWaveCompat(intentAfterDismiss);
		
		View contentView = activity.findViewById(android.R.id.content);

		Bitmap bmp = getViewBitmap(contentView);

		int width = bmp.getWidth(), height = bmp.getHeight();

		
		View popupContentView = new View(activity);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				width,
				height
			);
		popupContentView.setLayoutParams(layoutParams);

		options.setBitmap(bmp);
		
		int statusBarHeight = getStatusBarHeight(activity);
		ScreenshotPopup popup = new ScreenshotPopup(
				popupContentView,
				options,
				width, 
				height, 
				intentAfterDismiss, 
				activity
			);
		
		popup.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, statusBarHeight);
	}
	
	private static void markWaveCompat(Intent intent) {
		// Adds the boolean extra true under this key.
		intent.putExtra("WAVE_COMPAT_INTENT_KEY_IS_WAVE_COMPAT", true);
	}
}
