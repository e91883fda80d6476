package com.taobao.easysafe.ui.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;

import com.taobao.easysafe.ui.activity.PhySicalExaminationActivity;
import com.taobao.easysafe.ui.view.ExaminationLauncher;
import com.taobao.easysafe.ui.view.ScreenshotPopupHelper;
import com.taobao.easysafe.ui.view.ScreenshotPopupOptions;

class ExaminationLaunchListener implements ExaminationLauncher {

	final MainFragment	fragment;

	ExaminationLaunchListener(final MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void launchExamination(View v, Point publicPoint, Point innerPoint) {
		// Screenshots the screen into a popup tinted with the primary color at innerPoint. The
		// examination intent is handed over as intentAfterDismiss; publicPoint goes unread.
		ScreenshotPopupHelper.showPopup(fragment.getActivity(), new ScreenshotPopupOptions().setColor(
				fragment.getPrimaryColor()).setPoint(innerPoint),
				new Intent(fragment.getActivity(), PhySicalExaminationActivity.class));
	}
}
