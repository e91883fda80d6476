package com.taobao.easysafe.ui.view;

import com.taobao.easysafe.util.DebugLog;

class SlideOutListener extends com.b.a.c {

	final NewSwipeListView listView;

	SlideOutListener(final NewSwipeListView listView) {
		this.listView = listView;
	}

	/**
	 * Reads downView and downPosition when the slide ends, not when it started.
	 */
	@Override
	public void b(com.b.a.a_2 animator) {
		DebugLog.debug("NewSwipeListView", "performDismisse ....");
		listView.dismissView(listView.downView, listView.downPosition);
	}
}
