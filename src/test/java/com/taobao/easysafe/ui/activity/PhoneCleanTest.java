/*
 * Tests phone clean with Robolectric: the memory screen and its process list, the clean-finish
 * page, the lock-screen clean switch and the widget guide. device fills the shadow
 * ActivityManager's process list and free memory, ProcessMemoryShadow reports each pid as that
 * many KB, and memTotal reads the host's total memory. The memory test polls with running until
 * the screen's worker threads are gone before it checks anything. Kills are seen through
 * getBackgroundPackage, which holds the package last passed to killBackgroundProcesses.
 */
package com.taobao.easysafe.ui.activity;

import static com.taobao.easysafe.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Debug;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

import com.nineoldandroids.animation.ValueAnimator;
import com.taobao.easysafe.R;
import com.taobao.easysafe.component.clean.AutoCleanService;
import com.taobao.easysafe.ui.view.WaveProgressBar;

/**
 * Phone clean: the memory screen and its process list, the clean-finish page, the lock-screen clean
 * setting and the widget guide. The total memory is this machine's /proc/meminfo, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp", shadows = PhoneCleanTest.ProcessMemoryShadow.class)
public class PhoneCleanTest {

	/** The device's memory per process, which Robolectric's shadow leaves out: a pid's KB. */
	@Implements(ActivityManager.class)
	public static class ProcessMemoryShadow extends ShadowActivityManager {
		/**
		 * Reads only pids[0] and returns one entry, so the code under test is expected to ask for
		 * one pid per call. The pid becomes the KB figure: pid 307200 reports 307200 KB, which is
		 * 307200 * 1024 bytes.
		 */
		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
			Debug.MemoryInfo info = new Debug.MemoryInfo();
			info.dalvikPrivateDirty = pids[0];
			return new Debug.MemoryInfo[] { info };
		}
	}

	/** Animations an earlier test left running stall these: nineoldandroids keeps them in statics. */
	@Before
	public void clearAnimations() {
		// Runs before each test, because an unfinished animation left in the library's statics
		// blocks frames for new ones.
		ValueAnimator.clearAllAnimations();
	}

	public static long memTotal() throws Exception {
		try (BufferedReader in = new BufferedReader(new FileReader("/proc/meminfo"))) {
			// Takes the first line of /proc/meminfo, strips every non-digit and multiplies by
			// 1024, which turns a kB figure into bytes.
			return Long.parseLong(in.readLine().replaceAll("\\D", "")) * 1024;
		}
	}

	/** Gives the device these running processes (name, pid) and this much free memory. */
	public static ActivityManager device(long availMem, Object... processes) {
		Context ctx = RuntimeEnvironment.getApplication();
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		// Arguments alternate name and Integer pid; an odd trailing argument is dropped by the
		// division, and a pid that is not an Integer throws ClassCastException.
		RunningAppProcessInfo[] infos = new RunningAppProcessInfo[processes.length / 2];
		for (int i = 0; i < infos.length; i++) {
			infos[i] = new RunningAppProcessInfo((String) processes[2 * i], (Integer) processes[2 * i + 1], null);
		}
		// Replaces the whole list, so a later call swaps the running processes instead of adding
		// to them.
		shadowOf(am).setProcesses(Arrays.asList(infos));
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.availMem = availMem;
		shadowOf(am).setMemoryInfo(memory);
		return am;
	}

	/** Whether another thread is inside a class whose name holds this text. */
	public static boolean running(String className) {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement frame : t.getStackTrace()) {
				// Substring match on every frame of every thread, skipping the calling thread so
				// that the test's own frames never count.
				if (frame.getClassName().contains(className) && t != Thread.currentThread()) {
					return true;
				}
			}
		}
		return false;
	}

	public static String size(long bytes) {
		// Expected sizes use the same Formatter call and the application's context, so they match
		// the screen's text.
		return Formatter.formatFileSize(RuntimeEnvironment.getApplication(), bytes);
	}

	static int digitShown(View view) {
		int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
		// Looks up the entry name of the resource the drawable was created from and reads its
		// character at index 7 as a digit, so that name must carry the digit at that position.
		return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(res).charAt(7) - '0';
	}

	@Test
	public void memoryScreenKillsCheckedAndSwipedProcesses() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		for (String name : new String[] { "notes", "music" }) {
			PackageInfo pkg = new PackageInfo();
			pkg.packageName = "com.example." + name;
			pkg.applicationInfo = new ApplicationInfo();
			pkg.applicationInfo.packageName = pkg.packageName;
			pkg.applicationInfo.nonLocalizedLabel = name;
			shadowOf(ctx.getPackageManager()).installPackage(pkg);
		}
		// Free memory is a tenth of the total, and notes' size is its pid read as KB and turned
		// into bytes.
		long total = memTotal(), avail = total / 10, notesBytes = 307200 * 1024L;
		// The own process and an uninstalled one are left out of the list.
		ActivityManager am = device(avail, "com.taobao.easysafe", 1000, "com.example.notes", 307200,
				"com.example.gone", 4000, "com.example.music", 102400);
		PhoneCleanActivity screen = Robolectric.buildActivity(PhoneCleanActivity.class).setup().get();
		View root = screen.findViewById(android.R.id.content);
		// Polls for up to 20 seconds of wall time: the sleep lets workers run, idleFor runs what
		// they post, and the loop stops once no other thread is in a matching class.
		long end = System.currentTimeMillis() + 20000;
		do {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		} while (running("activity.PhoneClean") && System.currentTimeMillis() < end);
		// Two more seconds let the wave and digit animations reach their end values.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(size(total - avail) + " / " + size(total), text(root, R.id.tv_memory_remain));
		WaveProgressBar wave = (WaveProgressBar) screen.findViewById(R.id.wwv_storage);
		// With free memory at a tenth, used is about 90 percent, the figure the wave must show.
		assertEquals(100.0 * (total - avail) / total, wave.getProgress(), 0.01);
		assertEquals(WaveProgressBar.mColors[3], ((ColorDrawable) screen.findViewById(R.id.ll_clean_bg).getBackground()).getColor());
		// Only notes and music are counted: the screen's own process and the uninstalled package
		// are left out.
		assertEquals("2", text(root, R.id.tv_running_tasks));
		ListView list = (ListView) screen.findViewById(R.id.lv_running_tasks);
		View music = list.getChildAt(1);
		assertEquals("notes", text(list.getChildAt(0), R.id.tv_appea_name));
		assertEquals(size(notesBytes), text(list.getChildAt(0), R.id.tv_appea_summary));
		assertEquals("music", text(music, R.id.tv_appea_name));
		// Rows start checked; clicking music's checkbox below unchecks it, so the one-key clean
		// kills only notes.
		assertTrue(((CheckBox) music.findViewById(R.id.cb_appea)).isChecked());

		shadowOf(screen).clickMenuItem(R.id.action_phoneclean_setting);
		assertEquals(ProcessSettingsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// Unchecked rows stay; the one-key button kills the checked ones.
		music.findViewById(R.id.cb_appea).performClick();
		screen.findViewById(R.id.btn_onekey_clean).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("共杀死1个进程,释放" + size(notesBytes) + "的空间", ShadowToast.getTextOfLatestToast());
		assertEquals("com.example.notes", shadowOf(am).getBackgroundPackage());
		assertEquals("1", text(root, R.id.tv_running_tasks));
		assertEquals(1, list.getCount());
		// Used memory drops by notes' bytes. The two digit images show the rounded percent, so 87
		// gives 8 and 7.
		long used = total - avail - notesBytes;
		assertEquals(size(used) + " / " + size(total), text(root, R.id.tv_memory_remain));
		assertEquals(100.0 * used / total, wave.getProgress(), 0.01);
		long percent = Math.round(100.0 * used / total);
		assertEquals(percent / 10, digitShown(screen.findViewById(R.id.iv_memory_num1)));
		assertEquals(percent % 10, digitShown(screen.findViewById(R.id.iv_memory_num2)));
		assertNull(shadowOf(screen).getNextStartedActivity());

		// After a tap on the row, a swipe from the empty space below the rows moves no row.
		View row = list.getChildAt(0);
		float y = row.getTop() + row.getHeight() / 2f;
		swipe(list, y, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
		// Starts half a row height below the last row, in empty list space, so no row is moved.
		swipe(list, row.getBottom() + row.getHeight() / 2f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, list.getCount());
		assertNull(shadowOf(screen).getNextStartedActivity());

		// Swiping the last row away kills it and opens the clean-finish page.
		swipe(list, y, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("com.example.music", shadowOf(am).getBackgroundPackage());
		assertEquals(CleanFinishActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	/** Touch events at height y, the first at x 5 and each next one 100 further right. */
	static void swipe(ListView list, float y, int... actions) {
		// All events share one down time and are spaced 10 ms apart; the arguments to obtain are
		// downTime, eventTime, action, x, y and metaState.
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < actions.length; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], i == 0 ? 5 : 100 * i, y, 0));
		}
	}

	@Test
	public void cleanFinishAnimatesAndItsButtonCloses() {
		CleanFinishActivity page = Robolectric.buildActivity(CleanFinishActivity.class).setup().get();
		View text = page.findViewById(R.id.tv_anim), button = page.findViewById(R.id.btn_finish);
		page.onWindowFocusChanged(true);
		// Eight seconds of looper time let the whole animation chain finish before the end values
		// are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		assertEquals(0xff3261b4, ((ColorDrawable) page.findViewById(R.id.container).getBackground()).getColor());
		assertEquals(1f, text.getAlpha(), 0f);
		assertEquals(360f, text.getRotationY(), 0f);
		assertEquals(1f, button.getAlpha(), 0f);
		button.performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void lockScreenCleanRunsOnlyWhileSwitchedOn() {
		Context ctx = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = ctx.getSharedPreferences("process_settings", Context.MODE_PRIVATE);
		// One GiB free and a single process, notes with pid 3, for the screen-off kill to hit.
		ActivityManager am = device(1L << 30, "com.example.notes", 3);
		ProcessSettingsActivity settings = Robolectric.buildActivity(ProcessSettingsActivity.class).setup().get();
		// Drops services started during setup, so the next started service is the one that the
		// checkbox starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		settings.findViewById(R.id.cb_lock_clean).performClick();
		assertTrue(prefs.getBoolean("lock_clean", false));
		Intent start = shadowOf(settings).getNextStartedService();
		assertEquals(AutoCleanService.class.getName(), start.getComponent().getClassName());
		// Only created, not started, so the receiver it registers on creation hears the screen-off
		// broadcast.
		ServiceController<AutoCleanService> service = Robolectric.buildService(AutoCleanService.class, start).create();
		ctx.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.example.notes", shadowOf(am).getBackgroundPackage());

		// Switched off: the service stops, and a screen-off it still hears kills nothing.
		settings.findViewById(R.id.cb_lock_clean).performClick();
		assertFalse(prefs.getBoolean("lock_clean", true));
		assertEquals(AutoCleanService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		// Music replaces notes; if anything were killed now, the last killed package would change
		// from notes.
		device(1L << 30, "com.example.music", 4);
		ctx.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.example.notes", shadowOf(am).getBackgroundPackage());
		// Destroyed here because nothing else stops the created service.
		service.destroy();

		settings.findViewById(R.id.ll_desktop_widgets).performClick();
		Intent guide = shadowOf(settings).getNextStartedActivity();
		// Built from the captured intent, as the click would open it.
		WidgetGuideActivity page = Robolectric.buildActivity(WidgetGuideActivity.class, guide).setup().get();
		assertEquals("添加桌面小工具", ((Toolbar) page.findViewById(R.id.title_bar)).getTitle());
	}
}
