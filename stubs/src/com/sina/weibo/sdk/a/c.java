package com.sina.weibo.sdk.a;

import android.os.Bundle;

/**
 * Stand-in for the Sina Weibo SDK's auth listener (obfuscated name a.c), written for this project.
 */
public interface c {

    /** Authorized; the bundle holds uid, access_token and expires_in (seconds). */
    void a(Bundle values);

    /** Cancelled. */
    void a();

    /** Failed. */
    void a(com.sina.weibo.sdk.b.c e);
}
