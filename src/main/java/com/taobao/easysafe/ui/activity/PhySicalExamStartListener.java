package com.taobao.easysafe.ui.activity;

import android.view.View;

/**
 * Shows the exam state view in b, without calling the base method.
 */
class PhySicalExamStartListener extends com.b.a.c {

	final PhySicalExaminationActivity	activity;

	PhySicalExamStartListener(  final PhySicalExaminationActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void b( final com.b.a.a_2 animation ) {
		activity.mExamState.setVisibility( View.VISIBLE );
	}
}
