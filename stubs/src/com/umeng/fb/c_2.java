package com.umeng.fb;

import com.umeng.fb.e.m;

import java.util.List;

/**
 * Stand-in for the Umeng feedback SDK's sync listener (obfuscated name c_2), written for this project.
 * Both callbacks run on the main thread after a sync.
 */
public interface c_2 {

    /** The developer replies that this sync brought in. */
    void a(List<m> devReplies);

    /** The user replies that this sync sent. */
    void b(List<m> userReplies);
}
