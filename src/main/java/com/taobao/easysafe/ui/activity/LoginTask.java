/*
 * Logs a user in over HTTP in the background and reports the outcome to LoginActivity as one
 * string. doInBackground sends name and pwd as GET parameters and reads the result field of the
 * JSON reply. On result 1 it parses the user, downloads the photo and saves name, password and
 * photo location to the private login preferences. The returned string is a marker (--net-failed--
 * or --error--), null, or the saved photo path. onPostExecute maps each case to a toast and, for
 * null or a path, finishes the activity with RESULT_OK.
 */
package com.taobao.easysafe.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import com.taobao.easysafe.R;
import com.taobao.easysafe.model.User;
import com.taobao.easysafe.util.DebugLog;
import com.taobao.easysafe.util.HttpUtils;
import com.taobao.easysafe.util.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录异步任务.
 */
class LoginTask extends AsyncTask<String, Void, String> {

    final LoginActivity activity;

    LoginTask(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        // execute must be given the username first and the password second; fewer arguments throw
        // on this array access.
        String username = params[0];
        String pwd = params[1];
        String photoPath = null;

        //设置请求参数
        Map<String, String> parameters = new HashMap<>();
        parameters.put("name", username);
        parameters.put("pwd", pwd);

        // 请求用户登录，返回json数据，然后下载并保存头像图片
        String requestResult = HttpUtils.httpGet("http://app.example/action/login", parameters, "utf-8");

        if (requestResult != null) {
            // 获得登录结果，确定是否登登陆成功
            String jsonResult = JsonParser.getJsonString(requestResult, "result");

            //网络请求失败
            if (jsonResult == null) {
                // A reply without a result field is handled the same as no reply at all.
                photoPath = "--net-failed--";
            } else {
                int result = Integer.parseInt(jsonResult);

                //登录失败，用户名或者密码错误
                if (result == 0) {
                    photoPath = "--error--";
                }
                //登陆成功，解析值用户对象列表，根据地址下载并保存图片到本地
                else if (result == 1) {
                    User user = JsonParser.parseUser(requestResult);
                    // The download result becomes the task result, so null here later means logged
                    // in but no photo saved.
                    photoPath = HttpUtils.downloadFile(activity, user.getPhotoPath());
                    //首先获得SharePreferences的Editor对象
                    SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                    //利用Editor对象的putString()方法向SharePreferences当中添加数据
                    editor.putString("username", user.getName());
                    editor.putString("password", user.getPwd());
                    if (photoPath != null) {
                        editor.putString("photolocation", photoPath);
                    } else {
                        editor.putString("photolocation", "");
                    }
                    // apply writes asynchronously, so this background thread does not wait on the
                    // disk.
                    editor.apply();
                }
            }
        } else {
            //没有响应，按网络失败处理
            photoPath = "--net-failed--";
        }

        return photoPath;
    }

    @Override
    protected void onPostExecute(String photoDir) {
        DebugLog.info("loginActivity", "photodir:" + photoDir);
        activity.pw_wait.setVisibility(View.INVISIBLE);

        // Markers are tested first; the final else treats any other non-null string as a real
        // photo path and returns it in the photo_dir extra.
        if ("--error--".equals(photoDir)) {
            activity.showToastRes(R.string.login_result_failed);
        } else if (photoDir == null) {
            DebugLog.info("loginActivity", "登陆成功，图片下载失败");
            activity.showToastRes(R.string.photo_download_failed);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else if ("--net-failed--".equals(photoDir)) {
            activity.showToastRes(R.string.login_result_failed_net);
        } else {
            activity.showToastRes(R.string.login_result_success);
            Intent intentResult = new Intent();
            intentResult.putExtra("photo_dir", photoDir);
            activity.setResult(Activity.RESULT_OK, intentResult);
            activity.finish();
            activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    protected void onPreExecute() {
        // Shown before the request starts and hidden again at the start of onPostExecute, whatever
        // the outcome.
        activity.pw_wait.setVisibility(View.VISIBLE);
    }
}
