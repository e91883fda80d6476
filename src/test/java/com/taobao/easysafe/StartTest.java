/*
 * Starts the app from the launcher intent under Robolectric, then checks which screen it reaches
 * and which database files it leaves in the files directory. launch runs the splash until it
 * starts another activity, then builds that activity from the same intent. collectTexts and print
 * dump the visible texts of the reached screen. Each test gets a fresh application, so its first
 * launch is a first run, and the second launch in the same test sees what the first one left.
 */
package com.taobao.easysafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.taobao.easysafe.ui.activity.MainActivity;
import com.taobao.easysafe.ui.activity.SplashActivity;
import com.taobao.easysafe.ui.activity.UserGuideActivity;

/**
 * The start: the launcher's SplashActivity copies the databases and lands on the user guide on a
 * first run and on the main screen after. `mvn -q test -Dtest=StartTest` prints what it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Starts the launcher activity as the launcher does and returns the screen it opens. */
	static Activity launch() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
		// Waits up to 10 s of real time while moving the main looper's clock 500 ms per round, so
		// delayed posts from the splash run without their real wait; peek leaves the intent queued
		// for the read below.
		long end = System.currentTimeMillis() + 10000;
		while (shadowOf(splash.get()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
		}
		// If nothing started in time, next is null and the test stops with an exception at
		// getComponent.
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertTrue("the splash finishes", splash.get().isFinishing());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		Activity reached = Robolectric.buildActivity(cls, next).setup().get();
		// Runs what the new screen posted during setup, so its texts are in place before they are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return reached;
	}

	static void collectTexts(View view, StringBuilder out) {
		// Returns on INVISIBLE and GONE alike, so nothing inside a hidden group is collected.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	static void print(Activity activity) {
		StringBuilder texts = new StringBuilder();
		collectTexts(activity.getWindow().getDecorView(), texts);
		System.out.println("Screen reached: " + activity.getClass().getSimpleName() + "\n" + texts);
	}

	@Test
	public void firstRunOpensTheGuideThenTheMainScreen() throws Exception {
		Activity first = launch();
		print(first);
		assertEquals(UserGuideActivity.class, first.getClass());
		// A non-zero length shows the copy took place; an empty file fails here.
		assertTrue(new File(first.getFilesDir(), "antivirus.db").length() > 0);
		assertTrue(new File(first.getFilesDir(), "address.db").length() > 0);

		Activity second = launch();
		print(second);
		assertEquals(MainActivity.class, second.getClass());
	}

	@Test
	public void copiesOnlyTheDatabasesThatAreMissingOrEmpty() throws Exception {
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		File antivirus = new File(files, "antivirus.db");
		// antivirus.db starts with content that must survive the launch, and address.db starts
		// empty and must be filled; createNewFile returning true shows it did not exist before.
		Files.write(antivirus.toPath(), "kept".getBytes("UTF-8"));
		File address = new File(files, "address.db");
		assertTrue(address.createNewFile());
		launch();
		assertEquals("kept", new String(Files.readAllBytes(antivirus.toPath()), "UTF-8"));
		assertTrue(address.length() > 0);
	}
}
