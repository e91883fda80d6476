/*
 * Keeps the process-clean widget's memory bar and texts current. onCreate builds a
 * ProcessInfoProvider and a Timer whose WidgetUpdateTask calls refreshWidget every ten minutes.
 * Each start command also calls it directly, so refreshWidget runs on both the timer thread and
 * the main thread. Each refresh rebuilds the whole RemoteViews, both click intents included, and
 * replaces the widget's views with it.
 */
package com.taobao.easysafe.component.clean;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.taobao.easysafe.R;
import com.taobao.easysafe.util.DebugLog;
import com.taobao.easysafe.ui.activity.MainActivity;

import java.util.Timer;

/**
 * 
 * @ClassName UpdateWidgetService
 * 
 * @Description: 定时更新内存进度widget的服务
 */
public class UpdateWidgetService extends Service {
	/**
	 * Set in onCreate before the timer is scheduled, because refreshWidget needs it on the first
	 * tick.
	 */
	private ProcessInfoProvider processInfo;
	private Timer updateTimer;
	private AppWidgetManager widgetManager;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		// 获取工具类
		ActivityManager am = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		processInfo = new ProcessInfoProvider(am);
		updateTimer = new Timer();
		WidgetUpdateTask task = new WidgetUpdateTask(this);
		// First run after 2 ms, then every 600,000 ms.
		updateTimer.scheduleAtFixedRate(task, 2, 1000 * 60 * 10);// 十分钟更新一次ui
	}

	/**
	 * @Description: 更新ui
	 * @return: void
	 */
	final void refreshWidget() {
		ComponentName name = new ComponentName(this.getPackageName(),
				WidgetProviderOfProcessClean.class.getName());
		widgetManager = AppWidgetManager.getInstance(this);
		RemoteViews remoteViews = new RemoteViews(this.getPackageName(),
				R.layout.process_info_widget);
		// Float division gives the percentage: 1,297,152,000 used of 2,097,152,000 total is 61.85,
		// truncated to 61.
		int progress = (int) ((float) processInfo.getUsedMemory(this)
				/ processInfo.getTotalMemory() * 100);
		DebugLog.debug("UpdateWidgetService", "progress:" + progress);
		remoteViews.setProgressBar(R.id.progressBar1, 100, progress, false);
		remoteViews.setTextViewText(R.id.tv_memory_used, "已用内存"
				+ processInfo.getUsedMemoryText(this));
		remoteViews.setTextViewText(R.id.tv_memory_remaining, "剩余:"
				+ processInfo.getAvailableMemoryText(this));
		Intent intent = new Intent(this, ScreenOffReceiver.class);// 清理时的动画通过灭屏广播来触发，所以这里往灭屏广播发意图
		intent.putExtra("from_widget", "flag_clean");
		PendingIntent cleanPendingIntent = PendingIntent.getBroadcast(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_clean, cleanPendingIntent);
		PendingIntent openPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
				MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.iv_logo, openPendingIntent);
		// Updating by component name updates every instance of this widget provider at once.
		widgetManager.updateAppWidget(name, remoteViews);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		refreshWidget();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		// The timer's thread ends with the service.
		updateTimer.cancel();
		super.onDestroy();
	}


}
