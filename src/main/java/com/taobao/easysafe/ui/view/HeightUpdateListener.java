package com.taobao.easysafe.ui.view;

import android.view.View;
import android.view.ViewGroup;

import com.b.a.ao;
import com.b.a.av;

class HeightUpdateListener implements av {

    final NewSwipeListView listView;
    final ViewGroup.LayoutParams params;
    final View view;

    HeightUpdateListener(final NewSwipeListView listView, final ViewGroup.LayoutParams params, final View view) {
        this.listView = listView;
        this.params = params;
        this.view = view;
    }

    @Override
    public void a(ao animation) {
        // Each animated int becomes the row height; setLayoutParams triggers the relayout that
        // shrinks the row.
        params.height = (Integer) animation.l();
        view.setLayoutParams(params);
    }
}
