package com.taobao.easysafe.ui.activity;

import android.view.View;

class InterceptShowListener extends com.b.a.c {
	
	final InterceptActivity activity;

	InterceptShowListener(InterceptActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void b(com.b.a.a_2 animation) {
		// Both views are made visible before the background animation starts.
		activity.mContainer.setVisibility(View.VISIBLE);
		activity.mInterceptMode.setVisibility(View.VISIBLE);
		activity.playBackgroundAnimation();
	}
}
