/*
 * Opens MainActivity from UserGuideActivity and then finishes the guide, so it is no longer on the
 * back stack.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

class GuideStartClickListener implements android.view.View.OnClickListener {

	final UserGuideActivity activity;
	
	GuideStartClickListener(UserGuideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openActivity(MainActivity.class);
		activity.finish();
	}

}
