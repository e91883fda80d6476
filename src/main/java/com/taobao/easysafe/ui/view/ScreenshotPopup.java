/*
 * Shows the screenshot and the reveal by making the options drawable the popup's background, then
 * starts the reveal animation. When the circle covers everything, it starts the next activity with
 * no transition and dismisses itself 500 ms later, so the switch shows no gap.
 */
package com.taobao.easysafe.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup over the activity showing its {@link ScreenshotPopupOptions} reveal; when the reveal
 * ends it starts intentAfterDismiss and then dismisses itself.
 */
public class ScreenshotPopup extends PopupWindow {

	private final ScreenshotPopupOptions options;
	private final Intent intentAfterDismiss;
	private final Activity activity;

	public ScreenshotPopup(View contentView, ScreenshotPopupOptions options, int width, int height,
			Intent intentAfterDismiss, Activity activity) {
		super(contentView, width, height);
		this.options = options;
		this.intentAfterDismiss = intentAfterDismiss;
		this.activity = activity;
		// Whatever the popup shows comes from this drawable's draw.
		contentView.setBackground(options);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// The popup is shown before the reveal starts, so the first animated frames land on a
		// visible window.
		super.showAtLocation(parent, gravity, x, y);
		options.startReveal(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The popup already covers the screen in the new colour, so the switch is not
				// animated again; the popup goes once the new screen is up.
				intentAfterDismiss.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				activity.startActivity(intentAfterDismiss);
				// The delay lets the started activity appear first. Posting on the content view
				// runs the dismiss on the UI thread.
				getContentView().postDelayed(new Runnable() {
					@Override
					public void run() {
						dismiss();
					}
				}, 500);
			}
		});
	}
}
