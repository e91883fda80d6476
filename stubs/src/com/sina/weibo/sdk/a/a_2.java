package com.sina.weibo.sdk.a;

import android.content.Context;

/**
 * Stand-in for the Sina Weibo SDK's auth info (obfuscated name a.a_2), written for this project: keeps
 * the app key, redirect URL and scope.
 */
public class a_2 {

    final Context context;
    final String appKey;
    final String redirectUrl;
    final String scope;

    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        this.context = context;
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
