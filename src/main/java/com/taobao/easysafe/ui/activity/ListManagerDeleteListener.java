package com.taobao.easysafe.ui.activity;

import android.content.DialogInterface;

import com.taobao.easysafe.component.intercept.ContactInfo;

class ListManagerDeleteListener implements DialogInterface.OnClickListener {
	final ListManagerActivity activity;
	/**
	 * Row index captured when the dialog was built.
	 */
	final int position;

	ListManagerDeleteListener(ListManagerActivity act, int pos) {
		activity = act;
		position = pos;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// listType 1 deletes from the black list and 2 from the white list; any other value skips
		// both.
		if (activity.listType == 1) {
			activity.deleteBlackRecord((ContactInfo) activity.adapter.getItem(position));
		} else if (activity.listType == 2) {
			activity.deleteWhiteRecord((ContactInfo) activity.adapter.getItem(position));
		}

		// Removing the row comes after the delete above, because getItem(position) must still
		// return this contact.
		if (activity.adapter != null)
			activity.adapter.removeItem(position);
	}
}
