/*
 * A dialog click handler whose onClick ignores every click; the fragment it is given is only
 * stored.
 */
package com.taobao.easysafe.ui.fragment;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {

	final MainMenuFragment	fragment;

	NoOpDialogClickListener(final MainMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
