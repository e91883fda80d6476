/*
 * Runnable that runs a manual update check with the context it was given, used for the delayed
 * automatic check.
 */
package com.taobao.easysafe.component.update;

import android.content.Context;

final class DelayedUpdateTask implements Runnable {

    final Context context;

    DelayedUpdateTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        UpdateManager.checkUpdateManually(context);
    }
}
