/*
 * Dialog button listener whose onClick does nothing, for a button that needs no action beyond the
 * dialog's own handling.
 */
package com.taobao.easysafe.ui.activity;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

	final MainActivity	activity;

	NoOpClickListener( final MainActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( final DialogInterface dialog, final int which ) {

	}

}
