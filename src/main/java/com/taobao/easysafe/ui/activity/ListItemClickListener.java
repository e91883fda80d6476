/*
 * Turns a tap on a list row into a delete confirmation for that row's position, reaching the
 * activity through the load task that installed this listener.
 */
package com.taobao.easysafe.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表item点击事件.
 *
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

    final ListLoadTask task;

    ListItemClickListener(ListLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        task.activity.confirmDelete(position);
    }
}
