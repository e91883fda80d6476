/*
 * When a row's fly-out animation ends, logs and starts the height collapse on the list view's
 * current downView and downPosition, which must still refer to the swiped row.
 */
package com.taobao.easysafe.ui.view;

import com.taobao.easysafe.util.DebugLog;

class SlideOutListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

	final NewSwipeListView listView;

	SlideOutListener(final NewSwipeListView listView) {
		this.listView = listView;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
		DebugLog.debug("NewSwipeListView", "performDismisse ....");
		listView.dismissView(listView.downView, listView.downPosition);
	}
}
