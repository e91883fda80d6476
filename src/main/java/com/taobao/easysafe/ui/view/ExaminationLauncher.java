package com.taobao.easysafe.ui.view;

import android.graphics.Point;
import android.view.View;

/**
 * Starts the phone check-up from a click on v (see {@link AnimationHelper#setClickAnimation}).
 */
public interface ExaminationLauncher {

	/**
	 * publicPoint is where v was touched on the screen, innerPoint the same place within the
	 * activity's content area (android.R.id.content).
	 */
	void launchExamination(View v, Point publicPoint, Point innerPoint);
}
