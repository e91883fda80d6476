package com.sina.weibo.sdk.b;

/**
 * Stand-in for the Sina Weibo SDK's exception (obfuscated name b.c), written for this project.
 */
public class c extends RuntimeException {

    public c(String message) {
        super(message);
    }
}
