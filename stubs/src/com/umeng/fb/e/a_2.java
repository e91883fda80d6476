package com.umeng.fb.e;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.fb.c_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the Umeng feedback SDK's conversation (obfuscated name e.a_2), written for this project:
 * holds the replies and syncs them with the stand-in server.
 */
public class a_2 {

    private static final String SERVER = "http://app.example/umeng/feedback/";
    private static final String USER_REPLY = "user_reply";
    private static final String DEV_REPLY = "dev_reply";

    /** Syncs run one after another, so their results are merged in order. */
    private static final Executor SYNC = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "feedback-sync");
            t.setDaemon(true);
            return t;
        }
    });

    private final String id;

    /** Read and changed on the main thread only. */
    private final List<m> replies = new ArrayList<m>();

    public a_2(String id) {
        this.id = id;
    }

    /** The reply list, oldest first. */
    public List<m> a() {
        return replies;
    }

    /** Adds a user reply locally; the next sync sends it. */
    public void a(String content) {
        replies.add(new m(content, USER_REPLY, false));
    }

    /**
     * Sends the user replies not yet sent and fetches the replies stored for this conversation on a
     * background thread, then merges them and calls both callbacks on the main thread.
     */
    public void a(final c_2 listener) {
        final List<m> toSend = new ArrayList<m>();
        for (m reply : replies) {
            if (!reply.sent && !reply.sending) {
                reply.sending = true;
                toSend.add(reply);
            }
        }
        SYNC.execute(new Runnable() {
            @Override
            public void run() {
                final List<m> sent = new ArrayList<m>();
                List<m> stored = null;
                try {
                    for (m reply : toSend) {
                        String body = "conversation=" + encode(id) + "&content=" + encode(reply.a);
                        if (new JSONObject(request("send", body)).optInt("result") == 1) {
                            sent.add(reply);
                        }
                    }
                    stored = new ArrayList<m>();
                    JSONArray list = new JSONObject(request("replies?conversation=" + encode(id), null))
                            .getJSONArray("replies");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        stored.add(new m(item.optString("content"), item.optString("type"), true));
                    }
                } catch (Exception e) {
                    Log.w("UmengFeedback", "sync failed", e);
                    stored = null;
                }
                final List<m> fetched = stored;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        List<m> received = merge(toSend, sent, fetched);
                        if (listener != null) {
                            listener.a(received);
                            listener.b(sent);
                        }
                    }
                });
            }
        });
    }

    /** Takes the server's list as the history, keeps the replies not on it yet; returns the new dev replies. */
    private List<m> merge(List<m> tried, List<m> sent, List<m> stored) {
        for (m reply : tried) {
            reply.sending = false;
        }
        for (m reply : sent) {
            reply.sent = true;
        }
        List<m> received = new ArrayList<m>();
        if (stored == null) {
            return received;
        }
        int knownDevReplies = 0;
        for (m reply : replies) {
            if (DEV_REPLY.equals(reply.c)) {
                knownDevReplies++;
            }
        }
        int devReplies = 0;
        for (m reply : stored) {
            if (DEV_REPLY.equals(reply.c) && devReplies++ >= knownDevReplies) {
                received.add(reply);
            }
        }
        for (m reply : replies) {
            if (!reply.sent) {
                stored.add(reply);
            }
        }
        replies.clear();
        replies.addAll(stored);
        return received;
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    /** GET when form is null, else POST of the url-encoded form; returns the body. */
    private static String request(String path, String form) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(SERVER + path).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (form != null) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " from " + path);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
