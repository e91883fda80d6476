/*
 * Back handler for ToolboxActivity: it finishes the activity, then overrides the closing
 * transition with the back_enter and back_exit animations.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import com.taobao.easysafe.R;

class ToolboxBackListener implements android.view.View.OnClickListener {

	final ToolboxActivity activity;
	
	ToolboxBackListener(ToolboxActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(
				R.anim.back_enter, R.anim.back_exit);
	}
}
