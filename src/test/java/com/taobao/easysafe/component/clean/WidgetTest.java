/*
 * Runs the memory widget through a shadowed launcher. Creating the widget starts
 * UpdateWidgetService, whose first update must show the memory that PhoneCleanTest.device sets up.
 * The clean button must drain the bar to 0, refill it, toast and kill processes, and the rebuilt
 * views' buttons must still send their intents. LauncherShadow delivers updates through the main
 * looper, which the test drives by hand, and timerThreads shows the service's timer ending with
 * it.
 */
package com.taobao.easysafe.component.clean;

import static com.taobao.easysafe.TestUi.text;
import static com.taobao.easysafe.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import com.taobao.easysafe.R;
import com.taobao.easysafe.ui.activity.MainActivity;
import com.taobao.easysafe.ui.activity.PhoneCleanTest;

/**
 * The home-screen memory widget: its refresh service, its clean button and its logo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.LauncherShadow.class)
public class WidgetTest {

	/**
	 * The launcher's side of updateAppWidget(ComponentName, views), which Robolectric's shadow
	 * leaves out: the views are copied when sent and applied on the main thread.
	 */
	@Implements(AppWidgetManager.class)
	public static class LauncherShadow extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(final ComponentName provider, RemoteViews views) {
			// Because of the copy, the widget shows the views as they were when sent, even if the
			// sender keeps changing its own object.
			final RemoteViews sent = new RemoteViews(views);
			// Posting holds the update until the main looper runs, so the test sees new views only
			// after idle or runOneTask.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					// The array overload is inherited from ShadowAppWidgetManager, so this applies
					// the views to every widget of the provider without coming back to this
					// method.
					updateAppWidget(getAppWidgetIds(provider), sent);
				}
			});
		}
	}

	static long timerThreads() {
		// java.util.Timer names its threads Timer-0, Timer-1 and so on, so this counts the live
		// timer threads in the whole JVM.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}

	static int progress(View widget) {
		return ((ProgressBar) widget.findViewById(R.id.progressBar1)).getProgress();
	}

	@Test
	public void widgetShowsMemoryAndItsButtonsStillAnswerAfterAClean() throws Exception {
		Application ctx = RuntimeEnvironment.getApplication();
		// Free memory is 25.5% of total, which leaves about 74.5% used; the bar is expected to
		// show 74.
		long total = PhoneCleanTest.memTotal(), avail = total * 255 / 1000;
		ActivityManager am = PhoneCleanTest.device(avail, "com.example.notes", 3, "com.example.music", 4);
		ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(ctx));
		int id = launcher.createWidget(WidgetProviderOfProcessClean.class, R.layout.process_info_widget);
		Intent service = shadowOf(ctx).getNextStartedService();
		// getNextStartedService hands out services in start order, so this skips any started
		// earlier until it reaches the widget's own service.
		while (!service.getComponent().getClassName().equals(UpdateWidgetService.class.getName())) {
			service = shadowOf(ctx).getNextStartedService();
		}
		// Counted before the service starts, so the end can wait for the count to come back to
		// this baseline.
		long timers = timerThreads();
		ServiceController<UpdateWidgetService> updater = Robolectric.buildService(UpdateWidgetService.class, service)
				.create().startCommand(0, 1);
		// Runs the update the shadow posted; before this the widget's views do not yet carry the
		// service's values.
		shadowOf(Looper.getMainLooper()).idle();
		View widget = launcher.getViewFor(id);
		assertEquals(74, progress(widget));
		assertEquals("已用内存" + PhoneCleanTest.size(total - avail), text(widget, R.id.tv_memory_used));
		assertEquals("剩余:" + PhoneCleanTest.size(avail), text(widget, R.id.tv_memory_remaining));

		// The clean button's broadcast reaches ScreenOffReceiver, which kills and steps the bar.
		widget.findViewById(R.id.btn_clean).performClick();
		int lowest = 100;
		boolean started = false;
		long end = System.currentTimeMillis() + 30000;
		// started keeps the loop from ending before the WidgetProgressUpdater thread first
		// appears; after that it runs until the thread is gone or 30 s pass.
		while ((!started || PhoneCleanTest.running("WidgetProgressUpdater")) && System.currentTimeMillis() < end) {
			Thread.sleep(5);
			// One task at a time, with the bar read after each, so the brief drop to 0 is seen;
			// idle would run every queued update before a single read.
			shadowOf(Looper.getMainLooper()).runOneTask();
			lowest = Math.min(lowest, progress(launcher.getViewFor(id)));
			started |= PhoneCleanTest.running("WidgetProgressUpdater");
		}
		// Runs anything still queued before the results are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("易安全为你清理了2个后台进程", ShadowToast.getTextOfLatestToast());
		// The shadow records the last package passed to killBackgroundProcesses, so music is the
		// last of the two that were killed.
		assertEquals("com.example.music", shadowOf(am).getBackgroundPackage());
		assertEquals("the bar drains to 0 and fills again", 0, lowest);
		assertEquals(74, progress(launcher.getViewFor(id)));

		// Rebuilt from the views the clean left, as after a rotation: the buttons still answer.
		launcher.reconstructWidgetViewAsIfPhoneWasRotated(id);
		// Clearing first makes the one broadcast checked below the one the rebuilt clean button
		// sent.
		shadowOf(ctx).clearBroadcastIntents();
		launcher.getViewFor(id).findViewById(R.id.btn_clean).performClick();
		List<Intent> sent = shadowOf(ctx).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals(ScreenOffReceiver.class.getName(), sent.get(0).getComponent().getClassName());
		assertEquals("flag_clean", sent.get(0).getStringExtra("from_widget"));
		launcher.getViewFor(id).findViewById(R.id.iv_logo).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(ctx).getNextStartedActivity().getComponent().getClassName());

		// The last widget removed stops the service: its timer's thread ends with it.
		updater.destroy();
		// The timer's thread can end a little after destroy returns, so this polls rather than
		// checking once.
		waitFor(() -> timerThreads() == timers);
	}
}
