/*
 * Back handler for ScanLogActivity: finishes it and swaps the default exit transition for
 * book_back_in and book_back_out.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import com.taobao.easysafe.R;

class ScanLogBackListener implements View.OnClickListener {

	final ScanLogActivity	activity;

	ScanLogBackListener( final ScanLogActivity avtivity ) {
		this.activity = avtivity;
	}

	@Override
	public void onClick( final View v ) {
		activity.finish();
		activity.overridePendingTransition( R.anim.book_back_in, R.anim.book_back_out );
	}
}
