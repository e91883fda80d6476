/*
 * Ties UpdateWidgetService's lifetime to the widget. The first widget placed and each update start
 * the service, and removing the last widget stops it. Starting a service that is already running
 * only delivers another start command, which refreshes the widget again.
 */
package com.taobao.easysafe.component.clean;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.taobao.easysafe.util.DebugLog;

public class WidgetProviderOfProcessClean extends AppWidgetProvider {
	/**
	 * Rebuilt in each callback; nothing reads it between calls.
	 */
	private Intent serviceIntent;

	@Override
	public void onEnabled(Context ctx) {
		serviceIntent = new Intent(ctx, UpdateWidgetService.class);
		ctx.startService(serviceIntent);
		DebugLog.debug("WidgetProviderOfProcessClean", "widget enabled....");
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		DebugLog.debug("WidgetProviderOfProcessClean", "widget update....");
		serviceIntent = new Intent(context, UpdateWidgetService.class);
		context.startService(serviceIntent);
	}
	@Override
	public void onDisabled(Context context) {
		DebugLog.debug("WidgetProviderOfProcessClean", "widget disabled....");
		serviceIntent = new Intent(context, UpdateWidgetService.class);
		context.stopService(serviceIntent);
	}

}
