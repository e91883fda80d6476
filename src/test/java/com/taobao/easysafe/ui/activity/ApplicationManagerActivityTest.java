/*
 * Drives the app manager screen under Robolectric over packages faked through the shadow package
 * manager. Tests call install or installApps before start, because the activity reads the packages
 * when it loads. loadedList then waits until a worker has filled a list. rows, texts and shown
 * flatten views into strings joined by '|', and tap, shown and press lead from a list row to its
 * dialog and then to a button. The controller field keeps the last started activity, so tests can
 * read the intents that it started.
 */
package com.taobao.easysafe.ui.activity;

import static com.taobao.easysafe.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.TimeZone;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import com.nineoldandroids.animation.ValueAnimator;
import com.taobao.easysafe.R;

/**
 * The app manager (main grid cell 2): the storage line and bar, the my apps and system apps tabs,
 * and the app dialog with its buttons, over packages given through ShadowPackageManager.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationManagerActivityTest {

	/** 2015-01-01 12:00 UTC. */
	static final long INSTALLED = 1420113600000L;

	/**
	 * Set by start or by a test that builds the activity itself; tests read the started activity's
	 * next intents through it.
	 */
	ActivityController<ApplicationManagerActivity> controller;

	static ShadowPackageManager packages() {
		// Each call reads the current application's package manager, so packages added here are
		// seen by any activity the test starts afterwards.
		return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
	}

	/** An installed package with its sizes, and a launcher activity when launchable. */
	static void install(String pkg, String label, String version, long time, int flags, boolean launchable) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.versionName = version;
		info.firstInstallTime = time;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		// FLAG_INSTALLED is always ORed in, so callers pass only the system flags; flags 0 gives a
		// plain user app.
		info.applicationInfo.flags = flags | ApplicationInfo.FLAG_INSTALLED;
		// Every package gets the same sizes: code 2000000 bytes and data plus cache 500000, which
		// the dialog assertions expect as 2.00 MB and 500 kB.
		PackageStats stats = new PackageStats(pkg);
		stats.codeSize = 2000000;
		stats.dataSize = 400000;
		stats.cacheSize = 100000;
		packages().addPackage(info, stats);
		// A package that can't be launched gets no resolve info, so a launcher query for it finds
		// nothing.
		if (!launchable) {
			return;
		}
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = pkg;
		launcher.activityInfo.name = pkg + ".Main";
		// Registered only for a MAIN/LAUNCHER intent limited to this package; the activity name is
		// the package plus ".Main", which the launch assertions compare.
		packages().addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
	}

	/** A user app, an updated system app (a user app too), a system app, one user app that can't start. */
	static void installApps() {
		install("com.example.notes", "记事本", "2.1", INSTALLED, 0, true);
		// FLAG_SYSTEM together with FLAG_UPDATED_SYSTEM_APP; the my-apps list is expected to show
		// it beside the plain user app.
		install("com.example.mail", "邮件", "3.0", INSTALLED, ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, true);
		install("com.example.settings", "系统设置", "5.0", INSTALLED, ApplicationInfo.FLAG_SYSTEM, true);
		// Install time 0 and no launcher: the case that shows an unknown date and a toast instead
		// of starting anything.
		install("com.example.widget", "小部件", "1.0", 0, 0, false);
	}

	static void idle() {
		// Runs every task already due on the main looper without moving its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the looper until the list has an adapter (AppListTask loads on a worker thread). */
	static ListView loadedList(Activity activity, int id) throws Exception {
		ListView list = (ListView) activity.findViewById(id);
		// The adapter is set only after the worker finishes, so this waits rather than reading the
		// list right after setup.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	/**
	 * Depth-first walk that appends each TextView's text and a '|', parent before children; a row
	 * with a name and a version view gives "name|version|". The loop condition doubles as the
	 * ViewGroup check, so a leaf view runs no iterations.
	 */
	static String texts(View view) {
		StringBuilder out = new StringBuilder();
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('|');
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			out.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return out.toString();
	}

	/**
	 * A fresh view is built for each position with no convert view, so rows that are not laid out
	 * on screen are still included.
	 */
	static String rows(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.append(texts(list.getAdapter().getView(i, null, list)));
		}
		return out.toString();
	}

	/** The dialog's title, version, install date, sizes and its shown buttons. */
	static String shown(AlertDialog dialog) {
		StringBuilder out = new StringBuilder();
		// Fixed order: title, name, date, code size, cache size; a view missing from the dialog
		// makes the getText call throw.
		for (int id : new int[] { android.support.v7.appcompat.R.id.alertTitle, R.id.app_info_name, R.id.app_info_date,
				R.id.app_info_code_size, R.id.app_info_cache_size }) {
			out.append(((TextView) dialog.findViewById(id)).getText()).append('|');
		}
		// which runs -1, -2, -3, that is BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL, and
		// only visible buttons are appended, so a dialog without an uninstall button lists two
		// button texts.
		for (int which = -1; which >= -3; which--) {
			if (dialog.getButton(which).getVisibility() == View.VISIBLE) {
				out.append(dialog.getButton(which).getText()).append('|');
			}
		}
		return out.toString();
	}

	static void press(AlertDialog dialog, int which) {
		// The idle lets the click's posted work, such as starting an activity or dismissing, run
		// before the caller checks.
		dialog.getButton(which).performClick();
		idle();
	}

	/** Taps the row showing this label and returns the dialog it opens. */
	static AlertDialog tap(ListView list, String label) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Matches the row's first text followed by '|', so a label does not match a longer
			// label that starts with it; if no row matches, the latest dialog from earlier is
			// returned.
			if (texts(row).startsWith(label + "|")) {
				list.performItemClick(row, i, i);
			}
		}
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	ApplicationManagerActivity start() {
		controller = Robolectric.buildActivity(ApplicationManagerActivity.class).setup();
		return controller.get();
	}

	/**
	 * The first line of the test reads the main grid cell 2 and the storage bar.
	 */
	@Test
	public void gridCellOpensTabsAndStorageBarAnimatesToUsedShare() throws Exception {
		// An endless animation left by an earlier test in this JVM lost its frame messages when the
		// looper was reset; the animation library would wait on them.
		ValueAnimator.clearAllAnimations();
		// ShadowStatFs uses 4096-byte blocks: 250 available blocks are 1024000 bytes (1.02 MB),
		// and 1000 blocks are 4096000 bytes (4.10 MB). Used is (1000 - 250) / 1000, which gives
		// the progress of 75.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 250);
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.gv_main_ui);
		// A view for cell 2 is built from the adapter and clicked; the start request is read back
		// instead of being launched.
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ApplicationManagerActivity.class.getName(), next.getComponent().getClassName());

		controller = Robolectric.buildActivity(ApplicationManagerActivity.class, next).setup();
		ApplicationManagerActivity activity = controller.get();
		TextView storage = (TextView) activity.findViewById(R.id.tv_storage);
		assertEquals("可用空间:1.02 MB 总空间:4.10 MB", storage.getText().toString());
		assertEquals("个人应用|系统应用|", texts(activity.findViewById(R.id.indicator)));
		// Window focus starts the bar's animation; idling two seconds of looper clock lets it
		// reach its end value.
		controller.windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(75, activity.mStorageProgressBar.getProgress());

		// The indicator's first child holds the tab views; clicking the second tab must move the
		// pager to page 1.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
		tabs.getChildAt(1).performClick();
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_app_list)).getCurrentItem());
	}

	@Test
	public void myAppsListUserAppsAndTheDialogLaunchesOne() throws Exception {
		installApps();
		ListView list = loadedList(start(), R.id.fragment_myapp_list);
		// Each row gives its label and then its version; the plain system app is left out, while
		// the updated one stays.
		assertEquals("记事本|2.1|邮件|3.0|小部件|1.0|", rows(list));

		AlertDialog dialog = tap(list, "记事本");
		assertEquals("记事本|2.1|2015-01-01|2.00 MB|500 kB|启动|卸载|取消|", shown(dialog));
		// The positive button launches; the started intent targets the ".Main" activity that
		// install registered.
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent launch = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals("com.example.notes.Main", launch.getComponent().getClassName());
	}

	@Test
	public void appWithoutLaunchIntentOrInstallTimeShowsUnknownAndToast() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// The default zone is changed for this test only and put back in finally, so later tests
		// in the same JVM see the original zone.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
		try {
			installApps();
			AlertDialog dialog = tap(loadedList(start(), R.id.fragment_myapp_list), "小部件");
			assertEquals("小部件|1.0|未知|2.00 MB|500 kB|启动|卸载|取消|", shown(dialog));
			press(dialog, AlertDialog.BUTTON_POSITIVE);
			assertNull(shadowOf(controller.get()).getNextStartedActivity());
			assertEquals("该应用无法启动...", ShadowToast.getTextOfLatestToast());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void uninstallStartsDeleteAndTheListReloadsOnReturn() throws Exception {
		installApps();
		ListView list = loadedList(start(), R.id.fragment_myapp_list);
		// The negative button uninstalls: it starts a delete request for a result, with a package:
		// URI.
		press(tap(list, "记事本"), AlertDialog.BUTTON_NEGATIVE);
		Intent delete = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_DELETE, delete.getAction());
		assertEquals("package:com.example.notes", delete.getDataString());

		// Removing the package first means that the reload triggered by the result sees only three
		// apps.
		packages().deletePackage("com.example.notes");
		shadowOf(controller.get()).receiveResult(delete, Activity.RESULT_OK, null);
		// the apps are read on a worker; the list the adapter shows changes only on the main thread
		Thread.sleep(500);
		// Right after the sleep the adapter still holds three entries, which shows that the new
		// list is applied only when the main looper runs; waitFor then idles until it drops to
		// two.
		assertEquals(3, list.getAdapter().getCount());
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("邮件|3.0|小部件|1.0|", rows(list));
	}

	@Test
	public void systemAppsTabShowsCardsAndTheDialogOffersLaunchAndCancel() throws Exception {
		installApps();
		// The system-apps list can be found by id right after start, so both pager pages exist
		// after setup.
		ListView list = loadedList(start(), R.id.fragment_listapp_list);
		assertEquals("系统设置|5.0|", rows(list));

		AlertDialog dialog = tap(list, "系统设置");
		// Only launch and cancel are shown; a plain system app gets no uninstall button.
		assertEquals("系统设置|5.0|2015-01-01|2.00 MB|500 kB|启动|取消|", shown(dialog));
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent launch = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals("com.example.settings.Main", launch.getComponent().getClassName());
	}
}
