package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Umeng feedback SDK's agent (obfuscated name a_2), written for this project: gives
 * the app's conversation, whose id is made once and kept in the preferences.
 */
public class a_2 {

    private final com.umeng.fb.e.a_2 conversation;

    public a_2(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
        String id = prefs.getString("conversation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("conversation_id", id).apply();
        }
        conversation = new com.umeng.fb.e.a_2(id);
    }

    /** The app's conversation. */
    public com.umeng.fb.e.a_2 b() {
        return conversation;
    }
}
