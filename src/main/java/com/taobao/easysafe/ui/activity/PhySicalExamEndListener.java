package com.taobao.easysafe.ui.activity;

/**
 * Overrides b to run computeSwipeSpeed after the base call.
 */
class PhySicalExamEndListener extends com.b.a.c {

	final PhySicalExaminationActivity	activity;

	PhySicalExamEndListener( final PhySicalExaminationActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void b( final com.b.a.a_2 animation ) {
		super.b( animation );
		activity.computeSwipeSpeed();
	}
}
