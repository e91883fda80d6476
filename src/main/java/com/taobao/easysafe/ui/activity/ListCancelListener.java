/*
 * Click handler for a dialog button that takes no action of its own; any closing is left to the
 * dialog.
 */
package com.taobao.easysafe.ui.activity;

import android.content.DialogInterface;

/**
 * 对话框按钮点击事件，不做处理.
 */
class ListCancelListener implements DialogInterface.OnClickListener {

    final ListManagerActivity activity;

    ListCancelListener(ListManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
