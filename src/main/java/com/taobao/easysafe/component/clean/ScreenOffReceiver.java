/*
 * Handles two broadcasts on one receiver: screen-off, delivered through AutoCleanService's
 * registration, and the widget's clean button, which sends an explicit broadcast carrying
 * from_widget=flag_clean. On screen-off it kills background processes only when the lock_clean
 * preference reads true. On a widget click it kills them every time and measures used memory
 * before and after. It then hands those numbers to a WidgetProgressUpdater thread that animates
 * the widget's bar, and toasts the count.
 */
package com.taobao.easysafe.component.clean;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.taobao.easysafe.R;
import com.taobao.easysafe.ui.activity.MainActivity;
import com.taobao.easysafe.util.DebugLog;
import com.taobao.easysafe.util.PreferenceUtils;

public class ScreenOffReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent, and any intent without the widget flag, falls through to screen-off
		// handling.
		if (intent == null) {
			handleScreenOff(context);// 锁屏变化
		} else {
			// 来自widget的点击事件
			String what = intent.getStringExtra("from_widget");
			if (what != null && what.equals("flag_clean")) {
				showCleanProgress(context);
			} else {
				handleScreenOff(context);// 锁屏变化
			}
		}

	}

	/**
	 * @Description: 显示清理动画和结果，更新widget的ui
	 * @return: void
	 */
	private void showCleanProgress(final Context ctx) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ctx);
		ComponentName componentName = new ComponentName(ctx.getPackageName(),
				WidgetProviderOfProcessClean.class.getName());
		RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(),
				R.layout.process_info_widget);
		// These views replace the widget's whole views, so they carry the same click intents as
		// UpdateWidgetService's, or the buttons stop answering until its next refresh.
		Intent cleanIntent = new Intent(ctx, ScreenOffReceiver.class);
		cleanIntent.putExtra("from_widget", "flag_clean");
		remoteViews.setOnClickPendingIntent(R.id.btn_clean, PendingIntent.getBroadcast(ctx, 0, cleanIntent, PendingIntent.FLAG_UPDATE_CURRENT));
		remoteViews.setOnClickPendingIntent(R.id.iv_logo, PendingIntent.getActivity(ctx, 0, new Intent(ctx, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
		final ActivityManager am = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		ProcessInfoProvider processInfo = new ProcessInfoProvider(am);
		// Snapshots taken around the kill: used memory before, then total, then used memory after.
		// The toasted count is cleanTasks' count of names handed to the system.
		long startUsed = processInfo.getUsedMemory(ctx);
		long total = processInfo.getTotalMemory();
		int processCount = cleanTasks(ctx);
		long endUsed = processInfo.getUsedMemory(ctx);
		// The animation sleeps between frames, so it runs off the broadcast thread, and the toast
		// below appears at once, before the bar finishes.
		new Thread(new WidgetProgressUpdater(this,startUsed,total,endUsed,remoteViews,appWidgetManager,componentName,ctx,processInfo)).start();
		Toast.makeText(ctx, "易安全为你清理了" + processCount + "个后台进程",
				Toast.LENGTH_SHORT).show();

	}

	/**
	 * @Description: 处理灭屏
	 * @return: void
	 */
	private void handleScreenOff(Context ctx) {
		// 判断是否勾选了锁屏时清理选项
		boolean needClean = PreferenceUtils.getBooleanOrFalse(ctx,
				"process_settings", "lock_clean");
		DebugLog.debug("ScreenOffReceiver", "screen is locked,clean tasks = "
				+ needClean);
		if (needClean) {
			cleanTasks(ctx);
		}
	}

	/**
	 * @Description: 杀后台进程
	 * @return: int
	 */
	private int cleanTasks(Context ctx) {
		DebugLog.debug("ScreenOffReceiver", "now clean task....");
		ActivityManager am = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Shared by both paths; returns how many process names were passed to the kill call.
		return ProcessInfoProvider.killBackgroundProcesses(am);
	}
}
