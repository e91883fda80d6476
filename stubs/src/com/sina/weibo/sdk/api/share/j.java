package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.i;

/**
 * Stand-in for the Sina Weibo SDK's share request (obfuscated name api.share.j), written for this project.
 */
public class j {

    /** Transaction. */
    public String a;

    /** Message. */
    public i c;
}
