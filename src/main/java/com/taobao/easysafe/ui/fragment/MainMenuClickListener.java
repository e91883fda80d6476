/*
 * Handles a choice in the main menu dialog. Index 0 calls the fragment's share and index 1 its
 * shareBySystem, both with the stored activity; any other index does nothing.
 */
package com.taobao.easysafe.ui.fragment;

import android.content.DialogInterface;

import com.taobao.easysafe.ui.activity.MainActivity;

class MainMenuClickListener implements DialogInterface.OnClickListener {

	final MainMenuFragment	fragment;
	final MainActivity activity;

	MainMenuClickListener(final MainMenuFragment fragment, final MainActivity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			fragment.share(activity);
			break;
		case 1:
			fragment.shareBySystem(activity);
			break;
		}
	}
}
