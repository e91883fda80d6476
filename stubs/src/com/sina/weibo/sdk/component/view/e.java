package com.sina.weibo.sdk.component.view;

/**
 * Stand-in for the Sina Weibo SDK's follow-view request parameters (obfuscated name e), written for
 * this project.
 */
public class e {

    final String appKey;
    final String uid;
    final String screenName;
    final com.sina.weibo.sdk.a.c listener;

    private e(String appKey, String uid, String screenName, com.sina.weibo.sdk.a.c listener) {
        this.appKey = appKey;
        this.uid = uid;
        this.screenName = screenName;
        this.listener = listener;
    }

    public static e a(String appKey, String uid, String screenName, com.sina.weibo.sdk.a.c listener) {
        return new e(appKey, uid, screenName, listener);
    }
}
