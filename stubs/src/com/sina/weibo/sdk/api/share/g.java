package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Sina Weibo SDK's share API (obfuscated name api.share.g), written for this project.
 */
public interface g {

    /** Whether the Weibo app is installed. */
    boolean a();

    /** Registers the app. */
    boolean b();

    /** Sends a share request through the Weibo app. */
    boolean a(Activity activity, j request);

    /** Sends a share request through the web, authorizing first when there is no token. */
    boolean a(Activity activity, j request, com.sina.weibo.sdk.a.a_2 authInfo, String token,
            com.sina.weibo.sdk.a.c listener);

    /** Hands a response carried by the intent to the handler; false when the intent carries none. */
    boolean a(Intent intent, f handler);
}
