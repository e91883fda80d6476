package com.taobao.easysafe.ui.view;

import com.b.a.ao;
import com.b.a.av;

class ScanColorUpdateListener implements av {
	final ScanView scanView;

	ScanColorUpdateListener(final ScanView scanView) {
		this.scanView = scanView;
	}

	@Override
	public void a(ao animation) {
		// Unlike postInvalidate, invalidate must run on the UI thread.
		int color = (Integer) animation.l();

		scanView.scanBackgroundColor = color;
		scanView.invalidate();
	}
}
