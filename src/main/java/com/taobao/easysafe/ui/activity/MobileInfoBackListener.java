/*
 * Back button for MobileInfoActivity that finishes it and calls overridePendingTransition right
 * after, so the exit plays the book_back animations.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import com.taobao.easysafe.R;

class MobileInfoBackListener implements View.OnClickListener {

	final MobileInfoActivity	activity;

	MobileInfoBackListener( final MobileInfoActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( final View view ) {
		activity.finish();
		activity.overridePendingTransition( R.anim.book_back_in, R.anim.book_back_out );
	}
}
