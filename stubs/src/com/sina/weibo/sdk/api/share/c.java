package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK's response (obfuscated name api.share.c), written for this project.
 */
public class c {

    /** Error code: 0 ok, 1 cancelled, 2 failed. */
    public int b;

    /** Error message. */
    public String c;
}
