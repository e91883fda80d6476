/*
 * Shared helpers for the screen tests: waitFor polls a condition while draining the main looper,
 * and text reads a TextView out of a view tree.
 */
package com.taobao.easysafe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * What the screen tests share: waiting for the app's worker threads, and reading a view's text.
 */
public final class TestUi {

	/** Runs the main looper until done holds; the app's AsyncTasks and threads are real threads. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			// The sleep gives the worker threads time to run; idle then runs the callbacks they
			// posted to the main thread, which would otherwise stay queued.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checks once more after the 30 s, so a timeout fails with the message in time.
		assertTrue("in time", done.getAsBoolean());
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
