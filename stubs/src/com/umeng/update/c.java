package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the Umeng update SDK's agent (obfuscated name c), written for this project: asks the
 * stand-in server for the latest release and downloads it into the app's files.
 */
public class c {

    private static final String UPDATE_URL = "http://app.example/umeng/update";

    // The app sets all four to false before each check; which vendor option each one was is not
    // known, so they are only kept.
    static boolean settingB;
    static boolean settingC;
    static boolean settingD;
    static boolean settingE;

    private static l listener;

    public static void b(boolean value) {
        settingB = value;
    }

    public static void c(boolean value) {
        settingC = value;
    }

    public static void d(boolean value) {
        settingD = value;
    }

    public static void e(boolean value) {
        settingE = value;
    }

    /** Sets the listener that gets the result of the next checks. */
    public static void a(l updateListener) {
        listener = updateListener;
    }

    /** Checks for a newer release on a background thread and reports to the listener on the main thread. */
    public static void a(final Context context) {
        final l target = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status;
                p response = null;
                try {
                    String pkg = context.getPackageName();
                    int installed = context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
                    JSONObject json = new JSONObject(new String(get(UPDATE_URL + "?package="
                            + URLEncoder.encode(pkg, "UTF-8") + "&versionCode=" + installed), "UTF-8"));
                    if ("Yes".equals(json.optString("update")) && json.optInt("versionCode") > installed) {
                        response = new p();
                        response.c_3 = json.optString("version");
                        response.b_3 = json.optString("updateLog");
                        response.path = json.optString("path");
                        status = 0;
                    } else {
                        status = 1;
                    }
                } catch (Exception e) {
                    Log.w("UmengUpdate", "update check failed", e);
                    // Every failure reports 3, the Umeng SDK's status for a timeout, and status 2,
                    // its answer when not on Wi-Fi, is never given.
                    status = 3;
                }
                final int result = status;
                final p info = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (target != null) {
                            target.a(result, info);
                        }
                    }
                });
            }
        }).start();
    }

    /** Downloads the release file into the app's files on a background thread, then tells the user. */
    public static void d(final Context context, final p response) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    String name = new URL(response.path).getPath();
                    name = name.substring(name.lastIndexOf('/') + 1);
                    if (name.length() == 0) {
                        name = "update.apk";
                    }
                    byte[] data = get(response.path);
                    OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                    message = "新版本已下载:" + context.getFileStreamPath(name).getPath();
                } catch (Exception e) {
                    Log.w("UmengUpdate", "download failed", e);
                    message = "新版本下载失败";
                }
                final String text = message;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    private static byte[] get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }
}
