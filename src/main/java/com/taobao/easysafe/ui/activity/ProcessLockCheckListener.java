/*
 * Switch listener for the lock-clean setting. It saves the new checked state under lock_clean,
 * then starts AutoCleanService when checked and stops it when unchecked.
 */
package com.taobao.easysafe.ui.activity;

import android.content.Intent;
import android.widget.CompoundButton;

import com.taobao.easysafe.component.clean.AutoCleanService;

class ProcessLockCheckListener implements CompoundButton.OnCheckedChangeListener {

	final ProcessSettingsActivity	activity;

	ProcessLockCheckListener( final ProcessSettingsActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged( final CompoundButton buttonView, final boolean isChecked ) {
		activity.savePreference( isChecked, "lock_clean" );
		// The same explicit intent serves both calls, so start and stop target the same service.
		final Intent intent = new Intent( activity, AutoCleanService.class );
		if( isChecked == true ) {
			activity.startService( intent );
		} else {
			activity.stopService( intent );
		}
	}
}
