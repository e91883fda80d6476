/*
 * Exit handler for CleanFinishActivity that only finishes it; no transition override follows, so
 * the platform default plays.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

class CleanFinishExitListener implements android.view.View.OnClickListener {

	final CleanFinishActivity activity;
	
	CleanFinishExitListener(CleanFinishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
