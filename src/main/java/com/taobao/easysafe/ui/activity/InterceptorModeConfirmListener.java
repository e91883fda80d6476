/*
 * Commits the mode last picked through InterceptorModeSelectListener: it saves activity.mode as
 * intercept_mode under intercept_home and shows modeNames at that index in mCurMode, so mode must
 * be a valid index.
 */
package com.taobao.easysafe.ui.activity;

import android.content.DialogInterface;

import com.taobao.easysafe.util.PreferenceUtils;

class InterceptorModeConfirmListener implements DialogInterface.OnClickListener {
	final InterceptorSettingsActivity activity;

	InterceptorModeConfirmListener(InterceptorSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PreferenceUtils.putInt(activity, "intercept_home", "intercept_mode", activity.mode);
		activity.mCurMode.setText(InterceptorSettingsActivity.modeNames[activity.mode]);
	}
}
