/*
 * Implements c_2 with empty bodies for a and b, so neither list passed in is read, and the
 * fragment reference is only stored.
 */
package com.taobao.easysafe.ui.fragment;

import com.umeng.fb.c_2;
import com.umeng.fb.e.m;

import java.util.List;

class FeedbackListener implements c_2 {

	final FeedbackFragment	fragment;

	FeedbackListener(final FeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(List<m> replyList) {
		
	}

	@Override
	public void b(List<m> replyList) {
		
	}
	
}
