/*
 * Closes InterceptSmsActivity on a view click: it calls finish, then overrides the exit animation
 * with right_in and left_out.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import com.taobao.easysafe.R;

class InterceptSmsCloseListener implements View.OnClickListener {
	final InterceptSmsActivity activity;

	InterceptSmsCloseListener(InterceptSmsActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}
}
