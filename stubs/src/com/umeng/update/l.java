package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's update listener (obfuscated name l), written for this project.
 */
public interface l {

    /** Called on the main thread: status 0 new version (response filled), 1 up to date, 3 no answer. */
    void a(int status, p response);
}
