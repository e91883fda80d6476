package com.taobao.easysafe.ui.fragment;

import com.umeng.fb.e.m;

import java.util.List;

class FeedbackSendListener extends FeedbackListener {
    final FeedbackFragment feedbackFragment;

    FeedbackSendListener(FeedbackFragment f) {
        super(f);
        feedbackFragment = f;
    }

    /**
     * Refreshes the feedback list after callback b; the list argument is not used.
     */
    @Override
    public void b(List<m> arg0) {
        feedbackFragment.adapter.notifyDataSetChanged();
    }

}
