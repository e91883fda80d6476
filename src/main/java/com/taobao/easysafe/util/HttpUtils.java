/*
 * Helpers built on plain HttpURLConnection: downloadFile saves a URL's body into the app's private
 * files directory, and httpGet builds a query string, fetches the URL and decodes the body with
 * readStreamToString. Both use 60-second connect and read timeouts and disable caching. Both treat
 * only status 200 as success and turn any exception into a failure value rather than throwing.
 */
package com.taobao.easysafe.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络访问
 */
public class HttpUtils {
    /**
     * 下载文件
     *
     * @param context    上下文
     * @param fileUrl 文件地址
     * @return 下载成功则为文件地址, 否则为空
     */
    public static String downloadFile(Context context, String fileUrl) {
        if (null == fileUrl) {
            return null;
        }

        String filePath = fileUrl.trim();
        // The saved name is the text after the last slash, so a URL ending in /a/b.apk gives
        // b.apk. Downloads of different URLs with the same last segment share one file.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        Log.i("NetUtils", "filename = " + fileName);

        try {
            URL url = new URL(filePath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(60000);
            conn.setUseCaches(false);
            conn.setReadTimeout(60000);
            conn.setDoInput(true);
            conn.setRequestMethod("GET");

            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                // MODE_PRIVATE writes into the app's files directory and replaces any existing
                // file with that name.
                FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);

                int len;
                byte[] buff = new byte[1024];
                while ((len = is.read(buff)) != -1) {
                    fos.write(buff, 0, len);
                    fos.flush();
                }

                fos.close();
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // The returned path is rebuilt from getFilesDir and the name because openFileOutput wrote
        // there. It is reached only after a 200 response and a full copy.
        String absFileName = context.getFilesDir().getAbsolutePath() + "/" + fileName;
        Log.i("NetUtils", absFileName);
        return absFileName;
    }

    /**
     * 数据流转化为字符串
     *
     * @param is      数据流
     * @param charSet 数据编码
     * @return 字符串
     * @throws IOException 可能的异常
     */
    private static String readStreamToString(InputStream is, String charSet) throws IOException {
        // A null stream gives an empty string. Otherwise the whole stream is buffered, decoded
        // once with charSet and closed. An unknown charset name surfaces as an IOException.
        if (null != is) {

            byte[] buff = new byte[1024];
            int len;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((len = is.read(buff)) != -1) {
                baos.write(buff, 0, len);
            }

            String content = new String(baos.toByteArray(), charSet);
            is.close();
            return content;
        }

        return "";
    }


    /**
     * HTTP GET请求，如果parameters不为空，请传入UTF-8的字符集
     *
     * @param url        请求的url
     * @param parameters 请求的对象，可以为空，这时直接访问url
     * @param charSet   编码字符集
     * @return 请求失败则为空字符串，其余为服务端返回的字符串
     */
    public static String httpGet(String url, Map<String, String> parameters, String charSet) {
        if (null == url) {
            return "";
        }

        url = url.trim();

        try {
            URL getUrl;
            if (null == parameters) {
                getUrl = new URL(url);
            } else {
                // Appends "key=value&" for each entry. Only values are encoded with charSet. For
                // {a:"1 2"} the result is url?a=1+2.
                StringBuilder builder = new StringBuilder(url + "?");
                for (Map.Entry<String, String> entry : parameters.entrySet()) {
                    builder.append(entry.getKey()).append("=")
                            .append(URLEncoder.encode(entry.getValue(), charSet)).append("&");
                }

                // Drops the trailing '&'. With an empty map the '?' is dropped instead, leaving
                // the bare URL.
                builder.deleteCharAt(builder.length() - 1);

                getUrl = new URL(builder.toString());
            }

            Log.i("NetUtils", "get:url----->" + getUrl.toString());
            HttpURLConnection conn = (HttpURLConnection) getUrl.openConnection();

            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);

            // Any other status, and any exception below, ends in an empty string, so callers
            // cannot tell a failure from an empty body.
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                return readStreamToString(is, charSet);
            }
        } catch (Exception e) {
            Log.i("NetUtils", String.valueOf(e));
        }

        return "";
    }
}
