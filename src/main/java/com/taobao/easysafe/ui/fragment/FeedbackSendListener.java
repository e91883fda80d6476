/*
 * Refreshes the feedback fragment's list adapter from its b override; FeedbackFragment hands a new
 * one to the conversation after each send.
 */
package com.taobao.easysafe.ui.fragment;

import com.umeng.fb.e.m;

import java.util.List;

class FeedbackSendListener extends FeedbackListener {
    final FeedbackFragment feedbackFragment;

    FeedbackSendListener(FeedbackFragment fragment) {
        super(fragment);
        feedbackFragment = fragment;
    }

    @Override
    public void b(List<m> replies) {
        feedbackFragment.adapter.notifyDataSetChanged();
    }

}
