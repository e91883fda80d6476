/*
 * Negative-button handler for the update dialog; it does nothing and the dialog closes on its own.
 */
package com.taobao.easysafe.component.update;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 取消不做任何改变
    }
}
