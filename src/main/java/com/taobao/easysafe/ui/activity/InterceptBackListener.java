package com.taobao.easysafe.ui.activity;

import android.view.View;

class InterceptBackListener implements android.view.View.OnClickListener {

	final InterceptActivity activity;
	
	InterceptBackListener(InterceptActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Finish first so the exit uses the override below.
		activity.finish();
		activity.overridePendingTransition(
				2130968587, 2130968597);
	}
}
