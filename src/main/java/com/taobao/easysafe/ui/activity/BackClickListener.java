/*
 * Back handler for SecurityActivity: a click finishes it, then swaps the closing transition for
 * the back_enter and back_exit animations.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import com.taobao.easysafe.R;

class BackClickListener implements android.view.View.OnClickListener {

	final SecurityActivity activity;
	
	BackClickListener(SecurityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
	}
}
