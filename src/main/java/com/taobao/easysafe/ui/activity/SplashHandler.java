/*
 * On message 0, leaves the splash screen. On a first launch it clears the first_in flag and opens
 * UserGuideActivity; otherwise it opens MainActivity. Either way the splash finishes with the
 * forward transition.
 */
package com.taobao.easysafe.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.taobao.easysafe.R;
import com.taobao.easysafe.util.PreferenceUtils;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			if (activity.isFirstIn()) {
				PreferenceUtils.putBoolean(activity, "launch_home", "first_in", false);
				activity.openActivity(UserGuideActivity.class);
			} else {
				activity.openActivity(MainActivity.class);
			}
			activity.finish();
			activity.overridePendingTransition(R.anim.forward_enter,
					R.anim.forward_exit);
		}
	}
}
