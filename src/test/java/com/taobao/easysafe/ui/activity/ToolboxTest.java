/*
 * Robolectric tests for the toolbox screen, its three tools (number location, phone info, screen
 * test), the product guide and the about screen. Each test opens its screen through start(), which
 * runs the whole lifecycle and then drains the main looper, and only then reads views, popped
 * start intents or the pending transition. clickNavigation presses a toolbar's back button and
 * text() reads one field of a list row. The number-location test copies the lookup database into
 * the files folder before it starts the activity, because that is where the activity reads it.
 */
package com.taobao.easysafe.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import com.taobao.easysafe.R;

/** The toolbox and its tools, the product guide and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolboxTest {

	/**
	 * Builds the activity with setup(), which takes it through create, start, resume and visible.
	 * It then drains the main looper, so work posted during those steps has run before the caller
	 * asserts anything.
	 */
	static <T extends Activity> T start(Class<T> cls) {
		T activity = Robolectric.buildActivity(cls).setup().get();
		// Without this drain, messages posted in onCreate or onResume could still be queued when
		// the test reads the views.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Takes the first ImageButton child of the toolbar as its navigation button and clicks it. If
	 * the toolbar has no such child, it throws AssertionError, so a screen without a back icon
	 * fails instead of passing silently.
	 */
	static void clickNavigation(Activity activity, int toolbarId) {
		Toolbar toolbar = (Toolbar) activity.findViewById(toolbarId);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no navigation button");
	}

	/**
	 * A view that is not VISIBLE reads as "", so a hidden header and an empty header compare the
	 * same. For example, row 1's hidden header gives "" below.
	 */
	static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
	}

	@Test
	public void toolboxTilesOpenTheTools() {
		ToolboxActivity toolbox = start(ToolboxActivity.class);
		int[] tiles = {R.id.fragment_treasure_mobile_test, R.id.fragment_treasure_mobile_info,
				R.id.fragment_treasure_screen_test};
		Class<?>[] opened = {PhoneLocationActivity.class, MobileInfoActivity.class, ScreenTestActivity.class};
		// tiles and opened are parallel arrays. getNextStartedActivity removes the intent it
		// returns, so each round checks only the intent from its own tile's click.
		for (int i = 0; i < tiles.length; i++) {
			toolbox.findViewById(tiles[i]).performClick();
			assertEquals(opened[i].getName(),
					shadowOf(toolbox).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void numberLocationFollowsTheFirstSevenDigits() throws Exception {
		// Copied from assets into files/ as the splash does.
		Context context = RuntimeEnvironment.getApplication();
		// The asset is copied before the activity starts. REPLACE_EXISTING keeps the copy from
		// failing when an earlier run already left address.db in the files folder.
		try (InputStream in = context.getAssets().open("address.db")) {
			Files.copy(in, new File(context.getFilesDir(), "address.db").toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		PhoneLocationActivity activity = start(PhoneLocationActivity.class);
		EditText number = (EditText) activity.findViewById(R.id.et_search);
		TextView place = (TextView) activity.findViewById(R.id.tv_search);

		number.setText("13800138000");
		// The place text is read right after setText with no looper drain, so the lookup has to
		// update the view synchronously when the text changes.
		assertEquals("北京移动", place.getText().toString());
		// Deleting from index 6 to the end leaves six digits, "138001", which is one short of
		// seven, so the place must be cleared.
		number.getText().delete(6, number.length());
		assertEquals("fewer than seven digits", "", place.getText().toString());
		// Exactly seven digits are enough for a lookup; nothing beyond the seventh digit is
		// needed.
		number.setText("1860210");
		assertEquals("上海联通", place.getText().toString());
		// Ten digits whose seven-digit prefix is missing from the database also give an empty
		// place, not the previous one.
		number.setText("1999999123");
		assertEquals("unknown prefix", "", place.getText().toString());
	}

	@Test
	public void phoneInfoListsTheDeviceAndItsSensors() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// Three sensors are registered, but the expected count of 12 (ten device rows plus two)
		// shows that the step counter gets no row. Only the accelerometer and the light sensor are
		// listed.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
		MobileInfoActivity activity = start(MobileInfoActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.lv_phone_info);
		ListAdapter adapter = list.getAdapter();

		assertEquals("ten device rows and the two named sensors", 12, adapter.getCount());
		// Each row is built with getView and a null convertView, so the rows are fresh views and
		// not recycled ones.
		View first = adapter.getView(0, null, list);
		assertEquals("基本信息", text(first, R.id.header_text));
		assertEquals("手机型号", text(first, R.id.item_name));
		assertEquals(Build.MODEL, text(first, R.id.item_value));
		View sdk = adapter.getView(1, null, list);
		assertEquals("", text(sdk, R.id.header_text));
		assertEquals("SDK版本", text(sdk, R.id.item_name));
		assertEquals("" + Build.VERSION.SDK_INT, text(sdk, R.id.item_value));
		// Sensor rows begin at index 10, right after the ten device rows. Only the first sensor
		// row shows the sensor header; the next one, at index 11, hides it.
		View firstSensor = adapter.getView(10, null, list);
		assertEquals("传感器", text(firstSensor, R.id.header_text));
		assertEquals("加速度传感器", text(firstSensor, R.id.item_name));
		assertEquals("支持", text(firstSensor, R.id.item_value));
		View light = adapter.getView(11, null, list);
		assertEquals("", text(light, R.id.header_text));
		assertEquals("亮度传感器", text(light, R.id.item_name));
	}

	@Test
	public void screenTestStepsThroughTheColoursAndClosesOnTheFifthTap() {
		ScreenTestActivity activity = start(ScreenTestActivity.class);
		assertTrue("full screen", (activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
		// The ARGB background expected before taps 1 to 5: red, green, blue, an orange and yellow.
		int[] colours = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFB74D, 0xFFFFFF00};
		for (int tap = 0; tap < 5; tap++) {
			assertEquals("colour before tap " + (tap + 1), colours[tap],
					((ColorDrawable) container.getBackground()).getColor());
			// A DOWN and an UP at the same time and point make one tap. Both go through
			// activity.dispatchTouchEvent, so the activity's own touch handling sees them.
			long now = SystemClock.uptimeMillis();
			MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
			activity.dispatchTouchEvent(down);
			activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
			// The activity must still be open after taps 1 to 4 and must be finishing only after
			// the fifth tap (tap index 4).
			assertEquals(tap == 4, activity.isFinishing());
		}
		// Closing after the last tap sets fade_in and fade_out as the pending transition.
		assertEquals(R.anim.fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void productGuideShowsTheIntroducePage() throws Exception {
		ProductIntroduceActivity activity = start(ProductIntroduceActivity.class);
		WebView web = (WebView) activity.findViewById(R.id.web_view);
		assertEquals("file:///android_asset/introduce.html", shadowOf(web).getLastLoadedUrl());
		// Opening the asset throws IOException when introduce.html is not packaged, so the loaded
		// URL cannot point at a missing page.
		activity.getAssets().open("introduce.html").close();
	}

	@Test
	public void aboutShowsTheVersionAndTheFollowView() {
		AboutActivity activity = start(AboutActivity.class);
		assertEquals("版本:1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
		assertTrue(activity.findViewById(R.id.attention_view).isShown());
	}

	@Test
	public void backNavigationClosesEachScreenWithItsTransition() {
		// Each row holds the screen class, its toolbar id, and the enter and exit animations
		// expected on back. AboutActivity's toolbar uses a different id from the others.
		Object[][] screens = {
				{ToolboxActivity.class, R.id.title_bar, R.anim.back_enter, R.anim.back_exit},
				{PhoneLocationActivity.class, R.id.title_bar, R.anim.book_back_in, R.anim.book_back_out},
				{MobileInfoActivity.class, R.id.title_bar, R.anim.book_back_in, R.anim.book_back_out},
				{ProductIntroduceActivity.class, R.id.title_bar, R.anim.book_back_in, R.anim.book_back_out},
				{AboutActivity.class, R.id.id_toolbar, R.anim.left_in, R.anim.right_out}};
		for (Object[] screen : screens) {
			// The array holds Objects, so the class needs an unchecked cast before it can be
			// passed to start().
			@SuppressWarnings("unchecked")
			Activity activity = start((Class<? extends Activity>) screen[0]);
			clickNavigation(activity, (Integer) screen[1]);
			// The simple name is passed as the assertion message, so a failure names the screen
			// that broke.
			String name = activity.getClass().getSimpleName();
			assertTrue(name, activity.isFinishing());
			assertEquals(name, screen[2], shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
			assertEquals(name, screen[3], shadowOf(activity).getPendingTransitionExitAnimationResourceId());
		}
	}
}
