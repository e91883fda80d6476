/*
 * Tests the main activity's drawer, toolbar, back-press rules and lost-network prompt. start
 * stores the controller that the @After close tears down, so each test must start the activity.
 * idle advances the main looper's clock, and settle adds a drawn frame, which the drawer needs in
 * order to finish opening or closing.
 */
package com.taobao.easysafe.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.taobao.easysafe.R;
import com.taobao.easysafe.ui.fragment.MainFragment;
import com.taobao.easysafe.ui.fragment.MainMenuFragment;

/** The main shell: drawer and toolbar, the back rules, the lost-network prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Set by start; close calls methods on it, so a test that never calls start fails in teardown.
	 */
	private ActivityController<MainActivity> controller;

	private MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	public static void idle(long millis) {
		// idleFor moves the looper clock forward by millis and runs everything that falls due
		// within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets the drawer slide its course and draws a frame, which is when it settles. */
	public static void settle(MainActivity main) {
		idle(1000);
		// Drawing the decor view onto a bare Canvas gives the drawer the frame in which it
		// settles; the idle(0) that follows runs what the frame posts.
		main.getWindow().getDecorView().draw(new Canvas());
		idle(0);
	}

	@Test
	public void drawerHoldsTheMenuAndTheToolbarFollowsIt() {
		MainActivity main = start();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_menu) instanceof MainMenuFragment);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof MainFragment);
		Toolbar bar = (Toolbar) main.findViewById(R.id.main_toolbar);
		for (int i = 0; i < bar.getChildCount(); i++) {
			// The navigation button is found by type among the toolbar's children.
			if (bar.getChildAt(i) instanceof ImageButton) {
				bar.getChildAt(i).performClick(); // the navigation button
			}
		}
		settle(main);
		assertTrue(main.isDrawerOpen());
		assertEquals(main.getString(R.string.title_launcher), bar.getTitle().toString());
		// While the drawer is open, the title and background switch to the launcher title and the
		// menu color; closing it brings back the settings title and white.
		assertEquals(main.getResources().getColor(R.color.menu_color), ((ColorDrawable) bar.getBackground()).getColor());

		main.onBackPressed(); // closes the drawer only
		settle(main);
		assertFalse(main.isDrawerOpen() || main.isFinishing());
		assertEquals(main.getString(R.string.desk_settings), bar.getTitle().toString());
		assertEquals(0xffffffff, ((ColorDrawable) bar.getBackground()).getColor());
	}

	@Test
	public void secondBackWithinOneAndAHalfSecondsClosesEveryScreen() throws Exception {
		UserGuideActivity other = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
		MainActivity main = start();
		// The count is taken first, so the later check depends only on the toasts shown by this
		// test.
		int toasts = ShadowToast.shownToastCount();
		main.onBackPressed();
		assertEquals(main.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
		Thread.sleep(1600); // the code reads the wall clock
		main.onBackPressed(); // too late: the toast again
		// Two toasts: a back press 1.6 seconds after the first one starts a new window instead of
		// exiting.
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing() || other.isFinishing());
		Thread.sleep(1000);
		// This press is one second after the second toast, inside 1.5 seconds, so both this
		// activity and the other open one finish.
		main.onBackPressed();
		assertTrue(main.isFinishing() && other.isFinishing());
	}

	@Test
	public void lostNetworkPromptOpensWirelessSettings() {
		MainActivity main = start();
		// Sent while a network is active: no dialog may appear.
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle(0);
		assertNull("no prompt while connected", ShadowDialog.getLatestDialog());

		// A null active network is what makes the next broadcast show the prompt.
		shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle(0);
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
	}
}
