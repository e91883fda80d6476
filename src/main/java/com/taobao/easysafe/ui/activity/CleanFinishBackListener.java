package com.taobao.easysafe.ui.activity;

import android.view.View;

class CleanFinishBackListener implements android.view.View.OnClickListener {

	final CleanFinishActivity activity;
	
	CleanFinishBackListener(CleanFinishActivity activity) {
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
