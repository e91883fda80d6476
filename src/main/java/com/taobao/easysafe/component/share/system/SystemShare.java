/*
 * Sends plain text to any app that accepts ACTION_SEND. The chooser has a fixed title and makes
 * the user pick every time, even if a default app is set.
 */
package com.taobao.easysafe.component.share.system;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text through the system share chooser.
 */
public class SystemShare {

    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
