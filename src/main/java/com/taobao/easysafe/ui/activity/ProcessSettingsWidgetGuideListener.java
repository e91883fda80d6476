/*
 * Click listener that opens WidgetGuideActivity from the process settings screen through the
 * activity's openActivity helper; the clicked view is ignored.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

class ProcessSettingsWidgetGuideListener implements View.OnClickListener {

	final ProcessSettingsActivity	activity;

	ProcessSettingsWidgetGuideListener( final ProcessSettingsActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( final View v ) {
		activity.openActivity( WidgetGuideActivity.class );
	}
}
