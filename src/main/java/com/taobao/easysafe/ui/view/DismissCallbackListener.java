package com.taobao.easysafe.ui.view;

import android.view.View;
import android.view.ViewGroup;

class DismissCallbackListener extends com.b.a.c {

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

    /**
     * The listener hears the position first; then the swipe's per-view values are undone and the
     * height captured before collapsing is restored for reuse.
     */
    @Override
    public void b(com.b.a.a_2 animator) {
        if (listView.dismissListener != null) {
            listView.dismissListener.onDismissed(position);
        }

        com.b.c.a_2.a(view, 1f);
        com.b.c.a_2.b(view, 0f);

        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
