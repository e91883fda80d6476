/*
 * Runs update checks through the update SDK and turns a result into a confirm dialog.
 * scheduleAutoCheck posts a DelayedUpdateTask that calls checkUpdateManually after the delay; that
 * call registers an UpdateListener for the given context and starts the check with the application
 * context. The listener may call showUpdateDialog, whose confirm button leads to startDownload.
 */
package com.taobao.easysafe.component.update;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.taobao.easysafe.app.AppEnv;
import com.umeng.update.p;

/**
 * 更新管理器
 *  
 */
public class UpdateManager {

    /**
     * 指定延迟一段时间后自动检查新版本
     * 
     * @param delay 延迟时间,单位:毫秒
     * @param context 检查完毕后显示对话框的界面上下文
     */
    public static void scheduleAutoCheck(long delay, Context context) {
        Log.d("UpdateManager", "自动检查更新中...");
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new DelayedUpdateTask(context), delay);
    }

    /**
     * 手动检查新版本
     * 
     * @param context 上下文
     */
    public static void checkUpdateManually(final Context context) {
        Log.d("UpdateManager", "手动检查更新中..");
        // Four SDK settings are passed false before the listener is registered and the check
        // starts.
        com.umeng.update.c.b(false);
        com.umeng.update.c.e(false);
        com.umeng.update.c.d(false);
        com.umeng.update.c.c(false);
        com.umeng.update.c.a(new UpdateListener(context));
        com.umeng.update.c.a(AppEnv.getContext());
    }

    static void showUpdateDialog(final Context context, final p u) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("更新");
        alertDialogBuilder.setMessage("最新版本:" + u.c_3 + "\n" + "更新日志:\n"
                + u.b_3);

        alertDialogBuilder.setPositiveButton("确定", new UpdateConfirmListener(u));
        alertDialogBuilder.setNegativeButton("取消", new UpdateCancelListener());

        // context is cast to Activity, so it must be one; the dialog is not shown while that
        // Activity is finishing.
        if (!((Activity) context).isFinishing()) {
            alertDialogBuilder.show();
        }
    }

    static void startDownload(p u) {
        com.umeng.update.c.d(AppEnv.getContext(), u);
    }
}
