/*
 * Tests the call and SMS blocking screens with Robolectric. ring, sms and setMode from the
 * receiver test feed real blocked calls and messages, and these are shared through preferences and
 * the ORMLite black and white list database. Each test starts an activity, finds each AlertDialog
 * as the latest dialog right after the click that opens it, and reads back the activities or
 * values that each click produces. The Contacts provider gives the import picker two fixed rows.
 * Every getHelper here is paired with releaseHelper, so the helper's use count goes back down
 * after each access.
 */
package com.taobao.easysafe.ui.activity;

import static com.taobao.easysafe.TestUi.waitFor;
import static com.taobao.easysafe.TestUi.text;
import static com.taobao.easysafe.component.intercept.InterceptReceiverTest.ring;
import static com.taobao.easysafe.component.intercept.InterceptReceiverTest.setMode;
import static com.taobao.easysafe.component.intercept.InterceptReceiverTest.sms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nineoldandroids.animation.ValueAnimator;
import com.taobao.easysafe.R;
import com.taobao.easysafe.component.intercept.BlackEntity;
import com.taobao.easysafe.component.intercept.BwlistDbHelper;
import com.taobao.easysafe.component.intercept.WhiteEntity;
import com.taobao.easysafe.util.PreferenceUtils;

/**
 * Call and SMS blocking's screens: the blocking screen, its settings, the black and white lists
 * with the contacts import, and the two blocked lists, fed by the real receivers.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptActivityTest {
	/**
	 * The application context that is shared with the receiver helpers, the preferences and the
	 * database.
	 */
	Context app = RuntimeEnvironment.getApplication();

	/**
	 * Always the most recent dialog, so callers must fetch it right after the click that shows it.
	 */
	static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Clicks only the positive button; the idle lets the dismiss and any posted handler run before
	 * assertions.
	 */
	static void click(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String clickAndGetStarted(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Throws if the click started nothing, because the next started intent is then null.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void showsTheCountsAndModeAndRefreshesThemWhenACallIsBlocked() throws Exception {
		// Mode values follow the order of the settings choices, so 1 is the second choice, under
		// which both the call and the SMS are counted as blocked; mode 3 is the fourth choice,
		// which the screen shows as its mode label.
		setMode(app, 1);
		ring(app, "13900000003");
		sms(app, "13900000003", "hi");
		setMode(app, 3);
		// Robolectric empties the looper between tests but not the animation library's lists, where
		// an earlier test's unfinished animation would stop new ones from getting frames
		ValueAnimator.clearAllAnimations();

		ActivityController<InterceptActivity> controller = Robolectric.buildActivity(InterceptActivity.class).setup();
		InterceptActivity activity = controller.get();
		View screen = activity.getWindow().getDecorView();
		// On first start a hint dialog is shown; its positive button closes it.
		AlertDialog hint = dialog();
		assertTrue(hint.isShowing());
		click(hint);
		assertFalse(hint.isShowing());
		assertEquals("拦截电话:1个", text(screen, R.id.phone));
		assertEquals("拦截短信:1条", text(screen, R.id.sms));
		assertEquals("只拦截黑名单", text(screen, R.id.mode));
		assertEquals(View.VISIBLE, activity.mShowNotification.getVisibility());
		// The container starts invisible; focus plus three seconds of looper time runs the
		// animation that reveals it and the mode.
		assertEquals(View.INVISIBLE, activity.mContainer.getVisibility());
		controller.windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.VISIBLE, activity.mContainer.getVisibility());
		assertEquals(View.VISIBLE, activity.mInterceptMode.getVisibility());

		// The number goes straight into the database; under mode 3 only a listed number's ring is
		// blocked, and the count on the open screen rises to 2 without a restart.
		OpenHelperManager.getHelper(app, BwlistDbHelper.class).getBlackDao().create(new BlackEntity("骚扰", "13900000002"));
		OpenHelperManager.releaseHelper();
		ring(app, "13900000002");
		assertEquals("拦截电话:2个", text(screen, R.id.phone));

		assertEquals(InterceptPhoneActivity.class.getName(), clickAndGetStarted(activity, R.id.btn_intercept_phone));
		assertEquals(InterceptSmsActivity.class.getName(), clickAndGetStarted(activity, R.id.btn_intercept_sms));
		// The settings entry is triggered through the title bar's menu, not through an options
		// menu callback.
		activity.mTitlebar.getMenu().performIdentifierAction(R.id.menu_action_intercet_settings, 0);
		assertEquals(InterceptorSettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		controller.pause().stop().destroy();

		// A second instance runs its whole lifecycle; the latest dialog is still the first hint,
		// so the hint is not shown again.
		Robolectric.buildActivity(InterceptActivity.class).setup().pause().stop().destroy();
		assertSame("the hint shows once", hint, dialog());
	}

	@Test
	public void settingsSaveTheChosenModeAndOpenTheTwoLists() throws Exception {
		ActivityController<InterceptorSettingsActivity> controller = Robolectric
				.buildActivity(InterceptorSettingsActivity.class).setup();
		InterceptorSettingsActivity activity = controller.get();
		// With no saved mode the label is the first choice.
		assertEquals("全部接受", activity.mCurMode.getText().toString());
		activity.mBtnInterceptRules.performClick();
		ListView choices = dialog().getListView();
		for (int i = 0; i < 4; i++) {
			// The four labels in order; the saved mode value is the clicked index.
			assertEquals(new String[] { "全部接受", "全部拦截", "只接受白名单", "只拦截黑名单" }[i], choices.getItemAtPosition(i));
		}
		shadowOf(choices).performItemClick(2);
		click(dialog());
		// Saved in the "intercept_home" preferences under "intercept_mode"; the default -1 would
		// mean nothing was saved.
		assertEquals(2, (int) PreferenceUtils.getInt(app, "intercept_home", "intercept_mode", -1));
		assertEquals("只接受白名单", activity.mCurMode.getText().toString());

		activity.mBlackList.performClick();
		Intent black = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListManagerActivity.class.getName(), black.getComponent().getClassName());
		// Type 1 opens the black list and type 2 the white list; open uses the same values.
		assertEquals(1, black.getIntExtra("Type", 0));
		activity.mWhiteList.performClick();
		assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("Type", 0));
		controller.pause().stop().destroy();
	}

	@Test
	public void theBlockedListsShowTheCallsAndSmsAndAnSmsText() throws Exception {
		setMode(app, 1);
		ring(app, "13900000003");
		sms(app, "13900000004", "验证码1234");

		ActivityController<InterceptPhoneActivity> phones = Robolectric.buildActivity(InterceptPhoneActivity.class).setup();
		ListView list = phones.get().mListView;
		// The blocked lists fill asynchronously, so the test waits for one laid-out child.
		waitFor(() -> list.getChildCount() == 1);
		assertEquals("未命名 13900000003 刚刚", text(list, R.id.name) + " " + text(list, R.id.number) + " " + text(list, R.id.time));
		phones.pause().stop().destroy();

		ActivityController<InterceptSmsActivity> sms = Robolectric.buildActivity(InterceptSmsActivity.class).setup();
		ListView smsList = sms.get().mListView;
		waitFor(() -> smsList.getChildCount() == 1);
		assertEquals("13900000004", text(smsList, R.id.number));
		// Tapping an SMS row opens a dialog whose message is the SMS body.
		shadowOf(smsList).performItemClick(0);
		AlertDialog detail = dialog();
		assertEquals("验证码1234", text(detail.getWindow().getDecorView(), android.R.id.message));
		click(detail);
		assertFalse(detail.isShowing());
		sms.pause().stop().destroy();
	}

	/** The phone's contacts; the first number written with spaces, as phones store it. */
	public static class Contacts extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String where, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }

		@Override
		public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// The spaced number is expected back without spaces once it is imported.
			cursor.addRow(new Object[] { "张三", "138 0013 8000" });
			cursor.addRow(new Object[] { "李四", "13900139000" });
			return cursor;
		}
	}

	/**
	 * Returns only after the adapter is set, since the list activity loads its entries off the
	 * main thread.
	 */
	static ActivityController<ListManagerActivity> open(int type) throws Exception {
		ActivityController<ListManagerActivity> controller = Robolectric.buildActivity(
				ListManagerActivity.class, new Intent().putExtra("Type", type)).setup();
		waitFor(() -> controller.get().adapter != null);
		return controller;
	}

	/**
	 * Builds the row view for the position directly and joins its name and number with a space.
	 */
	static String row(ListManagerActivity activity, int position) {
		View row = activity.adapter.getView(position, null, activity.mListView);
		return text(row, R.id.name) + " " + text(row, R.id.number);
	}

	/**
	 * Reads every stored row of the entity type straight from the database, independent of what
	 * the screen shows.
	 */
	static <T> List<T> stored(Class<T> type) throws Exception {
		BwlistDbHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), BwlistDbHelper.class);
		List<T> all = helper.getDao(type).queryForAll();
		OpenHelperManager.releaseHelper();
		return all;
	}

	@Test
	public void anEntryAddedByHandIsSavedShownAndRemoved() throws Exception {
		ActivityController<ListManagerActivity> controller = open(1);
		ListManagerActivity activity = controller.get();
		// The add button opens a choice dialog whose item 1 is entry by hand and whose item 0 is
		// import from contacts.
		activity.mBtnAdd.performClick();
		shadowOf(dialog().getListView()).performItemClick(1);
		AlertDialog input = dialog();
		// Confirming with empty fields shows a toast and leaves the input dialog open.
		click(input);
		assertEquals("信息输入不完整哦:)", ShadowToast.getTextOfLatestToast());
		assertTrue(input.isShowing());
		((EditText) input.findViewById(R.id.edit_name)).setText("骚扰");
		((EditText) input.findViewById(R.id.edit_number)).setText("13900000002");
		click(input);
		assertFalse(input.isShowing());
		assertEquals(1, activity.mListView.getCount());
		assertEquals("骚扰 13900000002", row(activity, 0));
		assertEquals(1, stored(BlackEntity.class).size());

		// Tapping a row opens a confirmation dialog; its positive button removes the entry from
		// both the list and the database.
		shadowOf(activity.mListView).performItemClick(0);
		click(dialog());
		assertEquals(0, activity.mListView.getCount());
		assertEquals(0, stored(BlackEntity.class).size());
		controller.pause().stop().destroy();
	}

	@Test
	public void contactsTickedInContactActivityAreSavedOnceAndShown() throws Exception {
		// Registers the fake under the contacts authority, so the picker's queries reach it.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		ActivityController<ListManagerActivity> list = open(2);
		// Importing the same contact twice must still leave one row and one stored entry, so a
		// duplicate is not saved again.
		for (int round = 0; round < 2; round++) {
			list.get().mBtnAdd.performClick();
			shadowOf(dialog().getListView()).performItemClick(0);
			Intent started = shadowOf(list.get()).getNextStartedActivity();
			assertEquals(ContactActivity.class.getName(), started.getComponent().getClassName());
			// The list is paused and stopped as if the picker covered it, and restart().resume()
			// below brings it back.
			list.pause().stop();

			ActivityController<ContactActivity> picker = Robolectric.buildActivity(ContactActivity.class, started).setup();
			ContactActivity contacts = picker.get();
			waitFor(() -> contacts.mListView.getChildCount() == 2);
			View first = contacts.mListView.getChildAt(0);
			assertEquals("张三", text(first, R.id.name));
			// Importing with nothing ticked shows a toast and keeps the picker open.
			contacts.mBtnImport.performClick();
			assertEquals("你还没有选中任何联系人哦:)", ShadowToast.getTextOfLatestToast());
			assertFalse(contacts.isFinishing());
			// The first child of the picker's list is expected to be the first contact row.
			first.findViewById(R.id.cb_checked).performClick();
			contacts.mBtnImport.performClick();
			assertTrue(contacts.isFinishing());
			picker.pause().stop().destroy();

			list.restart().resume();
			assertEquals("round " + round, 1, list.get().mListView.getCount());
			assertEquals("张三 13800138000", row(list.get(), 0));
			List<WhiteEntity> white = stored(WhiteEntity.class);
			assertEquals(1, white.size());
			assertEquals("13800138000", white.get(0).getNumber());
		}
		list.pause().stop().destroy();
	}
}
