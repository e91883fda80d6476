/*
 * Tests MainActivity's grid fragment and drawer-menu fragment through one ActivityController kept
 * in fields. start() first clears leftover nineoldandroids animations and then sets up the
 * activity, and close() takes it down after every test. next() pops the class name of the most
 * recently started activity. The idle and settle helpers, shared with MainActivityTest, move the
 * clock and wait for the drawer. logIn writes the saved-login preferences and a photo, either
 * before the activity starts or while a login result is pending.
 */
package com.taobao.easysafe.ui.fragment;

import static com.taobao.easysafe.ui.activity.MainActivityTest.idle;
import static com.taobao.easysafe.ui.activity.MainActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.taobao.easysafe.R;
import com.taobao.easysafe.ui.activity.*;
import com.taobao.easysafe.ui.view.RadiationView;

/** The main screen's fragments: the grid (MainFragment) and the drawer menu (MainMenuFragment). */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

	/**
	 * Set by start(). close() uses it after each test to pause, stop and destroy the activity.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	private void start() {
		// Robolectric drops queued messages between tests, so a pulse an earlier test left running
		// would keep nineoldandroids from scheduling frames for this one.
		com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
	}

	@After
	public void close() {
		// Tearing the activity down after each test stops its animations and callbacks, so they do
		// not run into the next test.
		controller.pause().stop().destroy();
	}

	private String next() {
		Intent started = shadowOf(main).getNextStartedActivity();
		// Returns null when no activity was started since the last call, because
		// getNextStartedActivity removes each intent as it reads it.
		return started == null ? null : started.getComponent().getClassName();
	}

	/** Saves a login as LoginActivity leaves it: prefs "login" and a 30x20 photo; returns the photo's path. */
	private static String logIn(String name) throws Exception {
		File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
		// A blank 30x20 PNG saved in the files folder stands for the user's photo.
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", photo);
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("username", name)
				.putString("photolocation", photo.getPath()).commit();
		return photo.getPath();
	}

	private void assertAccount(String name) {
		assertEquals(name, ((TextView) main.findViewById(R.id.fragment_mainmenu_username)).getText().toString());
		Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.login_photo)).getDrawable()).getBitmap();
		// Only the area, 600, is compared, so the bitmap passes whether it is shown as 30x20 or as
		// 20x30.
		assertEquals(30 * 20, shown.getWidth() * shown.getHeight());
	}

	@Test
	public void entranceGrowsTheHeaderThenRotatesAndPulsesOnEveryStart() {
		start();
		View container = main.findViewById(R.id.fragment_main_ui_container);
		View ring = main.findViewById(R.id.iv_main_header_backgroud);
		RadiationView pulse = (RadiationView) main.findViewById(R.id.rv_main_ui);
		// Round 0 checks the first start. Round 1 stops the screen, brings it back, and checks the
		// whole entrance again.
		for (int start = 0; start < 2; start++) {
			if (start > 0) { // the screen goes away and comes back
				controller.pause().stop();
				// After stop, the ring has no animation attached.
				assertNull(ring.getAnimation());
				controller.restart().resume();
				// Straight after resume the container's scale is 0. idle(1100) then lets the
				// growth finish before the checks below.
				assertEquals("grows again from nothing", 0f, container.getScaleX(), 0f);
				idle(1100);
			}
			// The product of alpha and scale is 1 once both reach 1, that is, once the header has
			// fully appeared.
			assertEquals(1f, container.getAlpha() * container.getScaleX(), 0f);
			assertNotNull("the ring turns once the header has grown", ring.getAnimation());
			float radius = pulse.getRadius();
			idle(1000);
			// The radius changing over one second shows that the pulse animation is running.
			assertNotEquals(radius, pulse.getRadius(), 0f);
		}
		// After two starts exactly one nineoldandroids animation remains, so stopping the screen
		// must have ended the first pulse.
		assertEquals("the earlier pulse stopped", 1, com.nineoldandroids.animation.ValueAnimator.getCurrentAnimationsCount());
	}

	@Test
	public void oneKeyCheckPlaysTheRevealThenOpensTheCheckUp() {
		start();
		main.findViewById(R.id.iv_main_ui_run).performClick();
		PopupWindow reveal = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The click shows a popup at once but starts nothing yet. The check-up screen opens after
		// 400 ms, and the popup closes within the next 600 ms.
		assertTrue(reveal.isShowing());
		assertNull(next());
		idle(400);
		assertEquals(PhySicalExaminationActivity.class.getName(), next());
		idle(600);
		assertFalse(reveal.isShowing());
	}

	@Test
	public void eachCellNamesAndOpensItsScreen() {
		start();
		AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.gv_main_ui);
		// screens, titles and icons are parallel arrays in grid order.
		Class<?>[] screens = { PhoneCleanActivity.class, InterceptActivity.class, ApplicationManagerActivity.class,
				SecurityActivity.class };
		// the title each screen gives its own toolbar
		int[] titles = { R.string.tb_phone_clean, R.string.app_intercept_manage, R.string.appsmanager, R.string.scan_title };
		int[] icons = { R.drawable.feature_clean, R.drawable.feature_intercept, R.drawable.feature_apps,
				R.drawable.feature_virus };
		assertEquals(4, grid.getChildCount());
		for (int i = 0; i < 4; i++) {
			View cell = grid.getChildAt(i);
			assertEquals(main.getString(titles[i]), ((TextView) cell.findViewById(R.id.tv_grid_item_title)).getText());
			ImageView icon = (ImageView) cell.findViewById(R.id.iv_grid_item_icon);
			// getCreatedFromResId gives the drawable resource the icon was loaded from.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			// performItemClick passes the cell, its position and an id equal to the position, as a
			// real tap would reach the grid's listener.
			grid.performItemClick(cell, i, i);
			assertEquals(screens[i].getName(), next());
		}
	}

	@Test
	public void loggedOutAvatarLogsInAndShowsTheReturnedNameAndPhoto() throws Exception {
		start();
		TextView name = (TextView) main.findViewById(R.id.fragment_mainmenu_username);
		String before = name.getText().toString();
		main.findViewById(R.id.login_photo).performClick();
		IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// A cancelled login result with no data must leave the name as it was.
		shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
		assertEquals(before, name.getText().toString());

		main.findViewById(R.id.login_photo).performClick();
		login = shadowOf(main).getNextStartedActivityForResult();
		// The login is saved before the result arrives, in the state LoginActivity leaves behind,
		// and the photo path is passed back in "photo_dir".
		String photo = logIn("alice");
		shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("photo_dir", photo));
		assertAccount("alice");
	}

	@Test
	public void loggedInAvatarOpensTheSpace() throws Exception {
		// The login is saved before start(), so the menu finds the user logged in when it is
		// created.
		logIn("alice");
		start();
		assertAccount("alice");
		main.findViewById(R.id.login_photo).performClick();
		assertEquals(SpaceActiviy.class.getName(), next());
		// Opening the space also finishes the main screen.
		assertTrue(main.isFinishing());
	}

	@Test
	public void sixMenuRowsOpenTheirTargets() {
		start();
		AdapterView<?> rows = (AdapterView<?>) main.findViewById(R.id.main_menu_list);
		int[] labels = { R.string.tools, R.string.update, R.string.feedback, R.string.help, R.string.aboutme, R.string.share };
		// A null entry marks a row that starts no activity (update and share).
		Class<?>[] screens = { ToolboxActivity.class, null, FeedbackActivity.class, ProductIntroduceActivity.class,
				AboutActivity.class, null };
		assertEquals(6, rows.getCount());
		for (int i = 0; i < 6; i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			assertEquals(main.getString(labels[i]), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
			// Before those rows the drawer is opened, so that closing it can be checked after the
			// click.
			if (screens[i] == null) { // update and share close the open drawer first
				((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.LEFT);
				settle(main);
				assertTrue(main.isDrawerOpen());
			}
			rows.performItemClick(row, i, i);
			assertEquals(screens[i] == null ? null : screens[i].getName(), next());
			// Row 1 is the update check, which also shows the checking toast.
			if (i == 1) {
				assertEquals("后台检查更新中:)", ShadowToast.getTextOfLatestToast());
			}
			// Every row, whether or not it opens a screen, must leave the drawer closed.
			settle(main);
			assertFalse(main.isDrawerOpen());
		}
		// The last dialog is the share choice from row 5, which offers two targets with Weibo
		// first.
		AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(2, share.getListView().getCount());
		assertEquals("分享到微博", share.getListView().getItemAtPosition(0));
	}
}
