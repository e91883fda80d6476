/*
 * Positive-button handler for the update dialog: it keeps the update info from the check and
 * starts its download through UpdateManager when tapped.
 */
package com.taobao.easysafe.component.update;

import android.content.DialogInterface;

import com.umeng.update.p;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final p updateInfo;

    UpdateConfirmListener(p updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateManager.startDownload(updateInfo);
    }
}
