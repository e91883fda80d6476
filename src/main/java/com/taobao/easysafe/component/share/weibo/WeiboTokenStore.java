/*
 * Saves and loads the Weibo token fields uid, access_token and expires_in in the
 * com_weibo_sdk_android preferences file, so a token stored after web auth can be passed to later
 * shares.
 */
package com.taobao.easysafe.component.share.weibo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存和恢复sina oauth 2.0 token
 * 
 */
public class WeiboTokenStore {

    public static com.sina.weibo.sdk.a.b_2 loadToken(Context context) {

        if (context == null) {
            return null;
        }
        // With a non-null context this always returns an object: absent keys fall back to an empty
        // uid and token and an expiry of 0.
        com.sina.weibo.sdk.a.b_2 accessToken = new com.sina.weibo.sdk.a.b_2();

        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android",
                Context.MODE_APPEND);

        String uid = pref.getString("uid", "");
        accessToken.a(uid);

        String token = pref.getString("access_token", "");
        accessToken.b(token);

        long expiresTime = pref.getLong("expires_in", 0);
        accessToken.a(expiresTime);

        return accessToken;
    }

    /**
     * 保存Token
     */
    public static void saveToken(Context context, com.sina.weibo.sdk.a.b_2 accessToken) {

        if (context == null || accessToken == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("com_weibo_sdk_android",
                Context.MODE_APPEND)
                .edit();
        editor.putString("uid", accessToken.b());
        editor.putString("access_token", accessToken.c());
        editor.putLong("expires_in",
                accessToken.d());
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new values for a following loadToken.
        editor.apply();

    }
   
    

}
