package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stand-in for the Sina Weibo SDK's access token (obfuscated name a.b_2), written for this project.
 */
public class b_2 {

    private String uid = "";
    private String token = "";
    private long expiresTime;

    /** Parses an auth bundle: uid, access_token, and expires_in in seconds from now. */
    public static b_2 a(Bundle values) {
        b_2 accessToken = new b_2();
        if (values != null) {
            accessToken.a(values.getString("uid", ""));
            accessToken.b(values.getString("access_token", ""));
            try {
                accessToken.a(System.currentTimeMillis()
                        + Long.parseLong(values.getString("expires_in", "0")) * 1000L);
            } catch (NumberFormatException e) {
                accessToken.a(0L);
            }
        }
        return accessToken;
    }

    /** Valid while it has a token and has not expired. */
    public boolean a() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }

    public String b() {
        return uid;
    }

    public String c() {
        return token;
    }

    /** Expiry time in milliseconds. */
    public long d() {
        return expiresTime;
    }

    public void a(String uid) {
        this.uid = uid;
    }

    public void b(String token) {
        this.token = token;
    }

    public void a(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
