/*
 * Dialog click listener for ListManagerActivity whose onClick is empty, so pressing the button
 * changes no list.
 */
package com.taobao.easysafe.ui.activity;

import android.content.DialogInterface;

class ListManagerCancelListener implements DialogInterface.OnClickListener {
	final ListManagerActivity activity;

	ListManagerCancelListener(ListManagerActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
