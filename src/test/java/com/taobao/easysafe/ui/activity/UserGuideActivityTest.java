/*
 * Tests the four-page user guide. As the ViewPager moves, the container's background colour and
 * the indicator's filled circle must follow the current page, and the last page's click opens
 * MainActivity and closes the guide. The indicator is checked by drawing it onto a Canvas subclass
 * that records circles instead of painting them. assertPage first lets one second of clock pass,
 * so page-change effects finish before they are read.
 */
package com.taobao.easysafe.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.taobao.easysafe.R;

/** The user guide: four pages, the indicator and the background follow the page, the last one starts the app. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideActivityTest {

	/**
	 * The background expected on each page index, in ARGB.
	 */
	private static final int[] PAGE_COLOURS = { 0xFF52D3FF, 0xFF394D94, 0xFFFF8684, 0xFFFF6600 };

	/** The page whose circle the indicator fills, read from what it draws. */
	private static int filledCircle(View indicator) {
		// seen[0] counts the circles drawn so far, and seen[1] keeps the index of the last FILL
		// circle, or -1 if none was filled. The method relies on the indicator drawing one circle
		// per page, in page order.
		final int[] seen = { 0, -1 };
		indicator.draw(new Canvas() {
			@Override
			public void drawCircle(float cx, float cy, float radius, Paint paint) {
				if (paint.getStyle() == Paint.Style.FILL) {
					seen[1] = seen[0];
				}
				seen[0]++;
			}
		});
		// Four circles are expected. If a page were drawn twice or skipped, the returned index
		// would be off, so the count is checked first.
		assertEquals("one circle a page", 4, seen[0]);
		return seen[1];
	}

	private static void assertPage(UserGuideActivity guide, int page) {
		// One second of looper clock lets any timed change of colour or indicator complete before
		// the values are compared.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View container = guide.findViewById(R.id.guide_container);
		assertEquals(PAGE_COLOURS[page], ((ColorDrawable) container.getBackground()).getColor());
		assertEquals(page, filledCircle(guide.findViewById(R.id.guide_indicator)));
	}

	@Test
	public void pagesMoveIndicatorAndColourAndTheLastStartsTheApp() {
		UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_vp);
		assertEquals(4, pager.getAdapter().getCount());
		assertPage(guide, 0);
		for (int page = 1; page < 4; page++) {
			// false asks for no smooth scroll, so the page changes at once.
			pager.setCurrentItem(page, false);
			assertPage(guide, page);
		}
		// a swipe back, as a finger drags it
		pager.beginFakeDrag();
		// Dragging right by 80% of the width pulls the previous page in far enough for the pager
		// to settle back from page 3 on page 2.
		pager.fakeDragBy(pager.getWidth() * 0.8f);
		pager.endFakeDrag();
		assertPage(guide, 2);

		View last = null;
		// The pager only holds some pages as children, so the loop searches them for the one whose
		// text starts with the start-the-app prompt. If that page is not among the children, last
		// stays null and the click below throws.
		for (int i = 0; i < pager.getChildCount(); i++) {
			TextView text = (TextView) pager.getChildAt(i).findViewById(R.id.tv_guide);
			if (text.getText().toString().startsWith("轻触马上使用")) {
				last = pager.getChildAt(i);
			}
		}
		last.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}
}
