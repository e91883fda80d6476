/*
 * Refreshes the feedback fragment's list adapter whenever its a override receives a reply list;
 * FeedbackFragment registers one at attach time.
 */
package com.taobao.easysafe.ui.fragment;

import com.umeng.fb.e.m;

import java.util.List;

class FeedbackReplyListener extends FeedbackListener{
    final FeedbackFragment feedbackFragment;

    FeedbackReplyListener(FeedbackFragment fragment) {
        super(fragment);
        feedbackFragment = fragment;
    }

    @Override
    public void a(List<m> replies) {
        feedbackFragment.adapter.notifyDataSetChanged();
    }

}
