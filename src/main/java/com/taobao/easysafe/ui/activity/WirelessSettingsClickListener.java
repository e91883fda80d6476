/*
 * Dialog button listener that opens the system wireless settings screen from MainActivity; which
 * button was pressed is ignored, so any button using it does the same.
 */
package com.taobao.easysafe.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WirelessSettingsClickListener implements DialogInterface.OnClickListener {

	final MainActivity	activity;

	WirelessSettingsClickListener( final MainActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( final DialogInterface dialog, final int which ) {
		final Intent intent = new Intent( Settings.ACTION_WIRELESS_SETTINGS );
		activity.startActivity( intent );
	}

}
