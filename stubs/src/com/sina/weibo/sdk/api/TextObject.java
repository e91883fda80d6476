package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK's text object, written for this project.
 */
public class TextObject {

    /** Text. */
    public String g;
}
