/*
 * Exercises the virus scan screen, its scan log and the bad-apps screen against packages added
 * through ShadowPackageManager. The static helpers are shared with other test classes: prepare
 * copies the database and must run first, install adds packages, await drives the main looper
 * while background work finishes, and assertOnScreen checks layout. scan combines these to run a
 * full scan and return once a new log entry exists. The default time zone is global JVM state, so
 * it is saved per instance and put back after every test.
 */
package com.taobao.easysafe.ui.activity;

import static com.taobao.easysafe.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.nineoldandroids.animation.ValueAnimator;
import com.taobao.easysafe.R;
import com.taobao.easysafe.component.scanlog.ScanLogDao;
import com.taobao.easysafe.model.CountedEntry;
import com.taobao.easysafe.util.PreferenceUtils;

/**
 * The virus scan, its log and the bad-apps list, on packages given through ShadowPackageManager
 * and the shipped antivirus.db (its md5 of "01020304" is 恶意扣费木马).
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {

	/**
	 * Captured when each test instance is built, before the log test replaces it.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		// Without this, the shifted zone from the log test would leak into later tests in the same
		// JVM.
		TimeZone.setDefault(zone);
	}

	/**
	 * Copies the shipped antivirus.db into files/ as the splash screen does. Drops the animations
	 * earlier tests left running: they would wait for a frame message the looper reset dropped.
	 */
	static Context prepare() throws Exception {
		ValueAnimator.clearAllAnimations();
		Context context = RuntimeEnvironment.getApplication();
		try (InputStream in = context.getAssets().open("antivirus.db")) {
			// REPLACE_EXISTING lets every test call prepare again; without it the second copy
			// would fail because the file already exists.
			Files.copy(in, new File(context.getFilesDir(), "antivirus.db").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return context;
	}

	/** Installs a user app signed with the given signature, with its cache size. */
	static void install(String pkg, String signature, long cache) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		// Only FLAG_INSTALLED is set, with no system flag, so the package counts as a user app;
		// the label is what the bad-apps row is expected to show.
		info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
		info.applicationInfo.nonLocalizedLabel = "应用" + pkg;
		// Signature(String) reads the string as hex, so the signature bytes come from those
		// characters.
		info.signatures = new Signature[] { new Signature(signature) };
		PackageStats stats = new PackageStats(pkg);
		// The cache size is reported through PackageStats, which the check-up adds up as found
		// cache.
		stats.cacheSize = cache;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
	}

	/** Runs the main looper while worker threads go on, until the condition holds. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// The deadline is 20 s in nanoseconds. The condition is checked first, so if it already
		// holds the looper is never run.
		long end = System.nanoTime() + 20_000_000_000L;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.nanoTime() < end);
			// The sleep gives worker threads real time, while idleFor advances the main looper's
			// clock by 100 ms so posted and delayed messages and animations can run.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Opens the scan screen and scans until the log entry is written. */
	static SecurityActivity scan() throws Exception {
		SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
		ScanLogDao dao = new ScanLogDao(security);
		// The count is taken before the click, so the wait ends on a new entry even if older ones
		// are already stored.
		int logged = dao.getAllLogs().size();
		security.mBtnScan.performClick();
		// The label switches as soon as the click is handled, before any scan work is done.
		assertEquals("停止扫描", security.mBtnScan.getText().toString());
		await(() -> dao.getAllLogs().size() > logged);
		return security;
	}

	/** Asserts that each view shows whole inside the window, and that the backdrop fills its frame. */
	static void assertOnScreen(View backdrop, View... views) {
		// The backdrop must be exactly as tall as its parent.
		assertEquals(((View) backdrop.getParent()).getHeight(), backdrop.getHeight());
		for (View view : views) {
			Rect shown = new Rect();
			assertTrue(view.getGlobalVisibleRect(shown));
			// getGlobalVisibleRect is false when nothing shows, and a clipped view gives a smaller
			// rect: a view 100 tall cut to 80 fails because the expected rect is 100 tall.
			assertEquals(new Rect(shown.left, shown.top, shown.left + view.getWidth(), shown.top + view.getHeight()), shown);
		}
	}

	@Test
	public void gridOpensTheScanWithItsRowsAndButtonOnScreen() throws Exception {
		prepare();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.gv_main_ui);
		// Uses child index 3 as position 3, which holds only while the grid's first visible item
		// is position 0.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		Intent next = shadowOf(main).getNextStartedActivity();
		SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class, next).setup().get();
		assertOnScreen(security.mScanView, security.mBadApps, security.mScanLog, security.mBtnScan);
	}

	@Test
	public void scanFindsTheBadPackageSavesTheResultAndLogsIt() throws Exception {
		Context context = prepare();
		install("com.bad.app", "01020304", 0);
		install("com.good.app", "0a0b0c0d", 0);
		// Counts every package the manager reports, not just the two added here, because the log
		// wording uses that full count.
		int all = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES | PackageManager.GET_UNINSTALLED_PACKAGES).size();

		SecurityActivity security = scan();
		assertEquals("扫描完成", security.mScanState.getText().toString());
		assertEquals("开始扫描", security.mBtnScan.getText().toString());
		assertEquals("发现可疑应用！", security.mScanResult.getText().toString());
		assertEquals("1个", security.mVirusCount.getText().toString());
		assertEquals(R.drawable.scary_1, shadowOf(security.iv_num_1.getDrawable()).getCreatedFromResId());
		assertEquals(Color.RED, security.mScanView.getScanBackgroundColor());
		// The saved result is 1 after a threat is found; the stop test expects -1 when nothing was
		// saved.
		assertEquals(1, (int) PreferenceUtils.getIntOrMinusOne(context, "scan_home", "result"));
		List<CountedEntry> log = new ScanLogDao(context).getAllLogs();
		assertEquals(1, log.size());
		assertEquals("扫描了" + all + "款应用，发现了威胁", log.get(0).getResult());

		// A fresh screen must show the saved outcome from the stored result, without scanning
		// again.
		SecurityActivity again = Robolectric.buildActivity(SecurityActivity.class).setup().get();
		assertEquals("发现风险", again.mScanResult.getText().toString());
		assertEquals("刚刚体检过", again.mScanState.getText().toString());
		assertEquals(Color.RED, again.mScanView.getScanBackgroundColor());
	}

	@Test
	public void pressingScanAgainStopsItAndSavesNothing() throws Exception {
		Context context = prepare();
		// Twenty packages keep the scan running long enough for the second click to land mid-scan.
		for (int i = 0; i < 20; i++) {
			install("com.app" + i, "0a0b0c0d", 0);
		}
		SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
		security.mBtnScan.performClick();
		// Both clicks come with no looper run in between, so the stop happens before any scan
		// result is posted.
		security.mBtnScan.performClick();
		assertEquals("开始扫描", security.mBtnScan.getText().toString());
		await(() -> "扫描已停止".equals(security.mScanState.getText().toString()));
		// A stopped scan neither stores a result nor writes a log entry.
		assertEquals(-1, (int) PreferenceUtils.getIntOrMinusOne(context, "scan_home", "result"));
		assertTrue(new ScanLogDao(context).getAllLogs().isEmpty());
	}

	@Test
	public void scanLogListsOldAndNewEntriesWith24HourTimesAndSwipingOneDeletesIt() throws Exception {
		Context context = prepare();
		// a zone where it is now 14 o'clock (15 if the hour turns meanwhile)
		int utcHour = (int) (System.currentTimeMillis() / 3600000L % 24);
		// For example, if utcHour is 20 the offset is (14-20+24)%24 = 18 hours, and 20+18 = 38
		// wraps to 14; if it is 3 the offset is 11.
		TimeZone.setDefault(new SimpleTimeZone((14 - utcHour + 24) % 24 * 3600000, "afternoon"));
		CountedEntry old = new CountedEntry();
		old.setResult("扫描了3款应用，全部安全");
		old.setDate("2014年12月31日 09:00");
		// The old entry has a fixed past date, so it can be told apart from the one the scan
		// writes.
		new ScanLogDao(context).insertLog(old); // written by an earlier run

		SecurityActivity security = scan();
		security.mScanLog.performClick();
		Intent next = shadowOf(security).getNextStartedActivity();
		ScanLogActivity logs = Robolectric.buildActivity(ScanLogActivity.class, next).setup().get();
		// The list is filled once the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, logs.mListView.getChildCount());
		// The expected order puts the older entry first and the new scan second.
		assertEquals("2014年12月31日 09:00", text(logs.mListView.getChildAt(0), R.id.scan_log_desc));
		View row = logs.mListView.getChildAt(1);
		assertTrue(text(row, R.id.scan_log_name).matches("扫描了\\d+款应用，全部安全"));
		// Passing the text as the message shows it on failure; an hour of 14 or 15 proves a
		// 24-hour clock, since a 12-hour one would show 02 or 03.
		assertTrue(text(row, R.id.scan_log_desc), text(row, R.id.scan_log_desc).matches("\\d{4}年\\d\\d月\\d\\d日 1[45]:\\d\\d"));

		float y = row.getTop() + row.getHeight() / 2f;
		float width = logs.mListView.getWidth();
		long t = SystemClock.uptimeMillis();
		// The swipe goes through the middle of the new row: down at x=10, then a move of 80% of
		// the list width within 20 ms, then up at 30 ms.
		logs.mListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		logs.mListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10 + width * 0.8f, y, 0));
		logs.mListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10 + width * 0.8f, y, 0));
		// The row is removed asynchronously, hence the wait.
		await(() -> logs.mListView.getCount() == 1);
		List<CountedEntry> kept = new ScanLogDao(context).getAllLogs();
		assertEquals(1, kept.size());
		// Only the old entry is left in the database, so the swipe deleted the new entry from
		// storage, not just from the list.
		assertEquals("2014年12月31日 09:00", kept.get(0).getDate());
	}

	@Test
	public void badAppsListsTheInfectedPackageAndDropsItOnceUninstalled() throws Exception {
		prepare();
		install("com.bad.app", "01020304", 0);
		SecurityActivity security = scan();
		security.mBadApps.performClick();
		Intent next = shadowOf(security).getNextStartedActivity();
		// The controller is kept so the screen can be recreated later in the same test.
		ActivityController<HandleVirusActivity> screen = Robolectric.buildActivity(HandleVirusActivity.class, next).setup();
		HandleVirusActivity bad = screen.get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, bad.mSafePrompt.getVisibility());
		View row = bad.mListView.getChildAt(0);
		assertEquals("应用com.bad.app", text(row, R.id.virus_app_name));
		assertEquals("恶意扣费木马", text(row, R.id.virus_desc));
		assertTrue(((ImageView) row.findViewById(R.id.virus_app_icon)).getDrawable() != null);

		bad.mListView.performItemClick(row, 0, 0);
		// Tapping a row asks to uninstall through startActivityForResult with ACTION_DELETE and a
		// package: URI.
		Intent uninstall = shadowOf(bad).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:com.bad.app", uninstall.getDataString());
		shadowOf(bad).receiveResult(uninstall, Activity.RESULT_CANCELED, null);
		// A cancelled uninstall leaves the package installed, so its row stays.
		assertEquals(1, bad.mListView.getCount());
		// turned while the prompt showed: the new screen still checks the package it asked about
		bad = screen.recreate().get();
		shadowOf(bad).callOnActivityResult(0, Activity.RESULT_CANCELED, null);
		assertEquals(1, bad.mListView.getCount());
		shadowOf(bad.getPackageManager()).removePackage("com.bad.app");
		// Once the package is gone, an OK result empties the list and shows the safe prompt
		// instead.
		shadowOf(bad).callOnActivityResult(0, Activity.RESULT_OK, null);
		assertEquals(0, bad.mListView.getAdapter().getCount());
		assertEquals(View.VISIBLE, bad.mSafePrompt.getVisibility());
	}
}
