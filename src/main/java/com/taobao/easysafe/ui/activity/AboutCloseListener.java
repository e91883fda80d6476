/*
 * Closes the about screen when its close view is clicked: it finishes the activity and then plays
 * a slide-out transition.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;

import com.taobao.easysafe.R;

/**
 * 关闭按钮点击事件.
 */
class AboutCloseListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutCloseListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Called after finish() so that the left_in/right_out pair replaces the default exit
        // animation.
        activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
