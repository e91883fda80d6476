/*
 * A dialog click listener built with its InterceptActivity. A click runs no code of its own, so
 * the dialog simply closes.
 */
package com.taobao.easysafe.ui.activity;

import android.content.DialogInterface;

class MiuiHintOkListener implements android.content.DialogInterface.OnClickListener {

	final InterceptActivity activity;

	MiuiHintOkListener(InterceptActivity activity) {
		this.activity = activity;
	}

	/**
	 * Does nothing; only the dialog's own click handling applies.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
	
}
