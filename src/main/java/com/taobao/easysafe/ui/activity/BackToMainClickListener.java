/*
 * On click, finishes SpaceActiviy and then has it open MainActivity, taking the user back to the
 * main screen.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

class BackToMainClickListener implements android.view.View.OnClickListener {

	final SpaceActiviy activity;
	
	BackToMainClickListener(SpaceActiviy activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.openActivity(MainActivity.class);
	}
}
