/*
 * Swipe-dismiss listener for the scan log list that deletes the dismissed entry through ScanLogDao
 * and then removes it from the adapter.
 */
package com.taobao.easysafe.ui.activity;

import com.taobao.easysafe.component.scanlog.ScanLogDao;
import com.taobao.easysafe.model.CountedEntry;
import com.taobao.easysafe.ui.view.OnItemDismissListener;

class ScanLogItemListener implements OnItemDismissListener {

	final ScanLogActivity	activity;
	final ScanLogDao		helper;

	ScanLogItemListener( final ScanLogActivity activity, final ScanLogDao helper ) {
		this.activity = activity;
		this.helper = helper;
	}

	@Override
	public void onDismissed( final int position ) {
		// Fetched before removeItem, because removal shifts the following rows into this position.
		final CountedEntry item = ( CountedEntry )activity.mAdapter.getItem( position );
		helper.deleteLog( item );
		activity.mAdapter.removeItem( position );
	}
}
