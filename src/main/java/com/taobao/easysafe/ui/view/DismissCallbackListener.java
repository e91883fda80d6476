/*
 * Finishes a row dismissal when its height collapse ends. The list's listener, if one is set, gets
 * the position first; then the view's alpha, translation and original height are restored, so the
 * view is full size when reused.
 */
package com.taobao.easysafe.ui.view;

import android.view.View;
import android.view.ViewGroup;

class DismissCallbackListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

    final NewSwipeListView listView;
    final int position;
    final View view;
    final int height;

    DismissCallbackListener(final NewSwipeListView listView, final int position, final View view, final int height) {
        this.listView = listView;
        this.position = position;
        this.view = view;
        this.height = height;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        // dismissListener stays null until setOnItemDismissListener is called, so the check keeps
        // an unset listener from being called.
        if (listView.dismissListener != null) {
            listView.dismissListener.onDismissed(position);
        }

        com.nineoldandroids.view.ViewHelper.setAlpha(view, 1f);
        com.nineoldandroids.view.ViewHelper.setTranslationX(view, 0f);

        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
