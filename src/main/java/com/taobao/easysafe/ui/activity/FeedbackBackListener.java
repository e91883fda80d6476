/*
 * Back handler for FeedbackActivity: it finishes the activity, then sets the back_enter and
 * back_exit animations as its closing transition.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import com.taobao.easysafe.R;

class FeedbackBackListener implements android.view.View.OnClickListener {

	final FeedbackActivity activity;
	
	FeedbackBackListener(FeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(
				R.anim.back_enter, R.anim.back_exit);
	}
}
