package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK's multi message (obfuscated name api.i), written for this project.
 */
public class i {

    /** Text object. */
    public TextObject a;
}
