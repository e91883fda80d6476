package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK's response handler (obfuscated name api.share.f), written for this project.
 */
public interface f {

    void a(c response);
}
