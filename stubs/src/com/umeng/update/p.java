package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's update response (obfuscated name p), written for this project:
 * the latest release as the stand-in server describes it.
 */
public class p {

    /** Version name. */
    public String c_3;

    /** Update log. */
    public String b_3;

    /** URL of the release file. */
    String path;
}
