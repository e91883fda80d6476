package com.taobao.easysafe.ui.activity;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {

	final SecurityActivity activity;
	
	BackClickListener(SecurityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finish first so the transition override applies to leaving this screen.
		activity.finish();
		activity.overridePendingTransition(2130968587, 2130968597);
	}
}
