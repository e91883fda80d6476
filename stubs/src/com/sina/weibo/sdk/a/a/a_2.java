package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.a.c;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the Sina Weibo SDK's SSO handler (obfuscated name a.a.a_2), written for this project:
 * no sign-in service here, so both ways of authorizing complete with a locally made token.
 */
public class a_2 {

    final Activity activity;
    final com.sina.weibo.sdk.a.a_2 authInfo;

    public a_2(Activity activity, com.sina.weibo.sdk.a.a_2 authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    /** Authorizes through the Weibo app (SSO). */
    public void a(c listener) {
        // Answers on the main thread with a random local token and shows nothing, where the Weibo
        // SDK opens the Weibo app for sign-in.
        complete(listener);
    }

    /** Authorizes through the web page. */
    public void b(c listener) {
        complete(listener);
    }

    /** Result of the SSO activity; this stand-in never starts one, so there is nothing to do. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** A token bundle made here: uid, access_token, expires_in (seconds, 30 days). */
    public static Bundle localToken() {
        Bundle values = new Bundle();
        values.putString("uid", String.valueOf(1000000000L + new Random().nextInt(900000000)));
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", String.valueOf(30L * 24 * 3600));
        return values;
    }

    private void complete(final c listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(localToken());
            }
        });
    }
}
