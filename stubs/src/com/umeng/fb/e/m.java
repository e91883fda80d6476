package com.umeng.fb.e;

/**
 * Stand-in for the Umeng feedback SDK's reply (obfuscated name m), written for this project.
 */
public class m {

    /** Content. */
    public String a;

    /** Type: "user_reply" or "dev_reply". */
    public String c;

    boolean sending;
    boolean sent;

    m(String content, String type, boolean sent) {
        this.a = content;
        this.c = type;
        this.sent = sent;
    }
}
