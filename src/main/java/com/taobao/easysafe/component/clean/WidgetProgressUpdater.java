/*
 * Animates the widget's memory bar on its own thread after a clean started from the widget. It
 * turns the before and after used-memory snapshots into percentages. It then steps the bar down to
 * zero and back up to the new level, pushing each frame to every instance of the widget, and
 * finally writes the used and remaining texts.
 */
package com.taobao.easysafe.component.clean;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.format.Formatter;
import android.widget.RemoteViews;

import com.taobao.easysafe.R;
import com.taobao.easysafe.util.DebugLog;

/**
 * 
 * @ClassName WidgetProgressUpdater
 * 
 * @Description: 更新widget进度的线程
 */
class WidgetProgressUpdater implements Runnable {
	final ScreenOffReceiver receiver;
	final long usedBefore;
	final long totalMemory;
	final long usedAfter;
	final RemoteViews views;
	final AppWidgetManager widgetManager;
	final ComponentName widgetName;
	final Context context;
	final ProcessInfoProvider processInfo;

	WidgetProgressUpdater(ScreenOffReceiver screenOffReceiver, long usedBefore,
			long totalMemory, long usedAfter, RemoteViews remoteViews,
			AppWidgetManager appWidgetManager, ComponentName componentName,
			Context ctx, ProcessInfoProvider processInfo) {
		this.receiver = screenOffReceiver;
		this.usedBefore = usedBefore;
		this.totalMemory = totalMemory;
		this.usedAfter = usedAfter;
		this.views = remoteViews;
		this.widgetManager = appWidgetManager;
		this.widgetName = componentName;
		this.context = ctx;
		this.processInfo = processInfo;
	}

	@Override
	public void run() {
		int startUsedPercent = (int) ((float) usedBefore / totalMemory * 100);
		int endUsedPercent = (int) ((float) usedAfter / totalMemory * 100);
		DebugLog.debug("ScreenOffReceiver", "before:" + startUsedPercent + ",after:"
				+ endUsedPercent);

		// Each frame sleeps 15 ms, so a drop from 61 to 0 takes 62 frames, about 0.9 s, and a
		// climb to 48 takes 49 more.
		for (int cur = startUsedPercent; cur >= 0; cur--) {
			views.setProgressBar(R.id.progressBar1, 100, cur, false);
			widgetManager.updateAppWidget(widgetName, views);
			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				// An interrupt only cuts one pause short; the animation carries on.
				e.printStackTrace();
			}
		}
		// 然后把剩下的涨上去
		for (int cur = 0; cur <= endUsedPercent; cur++) {
			views.setProgressBar(R.id.progressBar1, 100, cur, false);
			widgetManager.updateAppWidget(widgetName, views);
			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// 更新内存文字
		views.setTextViewText(R.id.tv_memory_used,
				"已用内存" + Formatter.formatFileSize(context, usedAfter));
		// The used text comes from the after snapshot and the remaining text from a fresh query,
		// so the two can differ slightly.
		views.setTextViewText(R.id.tv_memory_remaining,
				"剩余:" + processInfo.getAvailableMemoryText(context));

		widgetManager.updateAppWidget(widgetName, views);
	}
}
