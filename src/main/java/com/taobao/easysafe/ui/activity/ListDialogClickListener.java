/*
 * Routes a choice from the add-entry options dialog: item 0 opens the contact picker, and item 1
 * closes this dialog and opens the manual entry dialog. Any other index does nothing.
 */
package com.taobao.easysafe.ui.activity;

import android.content.DialogInterface;

/**
 * 对话框选项点击事件.
 */
class ListDialogClickListener implements DialogInterface.OnClickListener {

    final ListManagerActivity activity;

    ListDialogClickListener(ListManagerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.openContactPicker();
        }
        else if (which == 1) {
            // Dismissed first so the manual entry dialog is not stacked over the option list.
            dialog.dismiss();
            activity.showAddManualDialog();
        }
    }
}
