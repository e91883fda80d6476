/*
 * Checks the health check-up screen: it lowers its score for the dangers, cache and memory it
 * finds, optimizing raises the score again, and its danger row opens the virus scan. Each test
 * sets up packages, memory and processes through Robolectric shadows before the screen is built.
 * It then waits until the optimize button is enabled, which marks the check-up as finished. The
 * score helper reads the number back from the digit images rather than from any text.
 */
package com.taobao.easysafe.ui.activity;

import static com.taobao.easysafe.ui.activity.MainActivityTest.idle;
import static com.taobao.easysafe.ui.activity.SecurityActivityTest.assertOnScreen;
import static com.taobao.easysafe.ui.activity.SecurityActivityTest.await;
import static com.taobao.easysafe.ui.activity.SecurityActivityTest.install;
import static com.taobao.easysafe.ui.activity.SecurityActivityTest.prepare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Arrays;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.taobao.easysafe.R;

/**
 * The check-up: the score counts down by the dangers, caches and memory found; optimize counts it
 * back up; the danger row opens the virus scan.
 */
@RunWith(RobolectricTestRunner.class)
public class PhySicalExaminationActivityTest {

	/** The score the three digit images show. */
	static int score(PhySicalExaminationActivity a) {
		// Hidden digits are skipped, so a score of 68 with its hundreds image hidden gives 0*10+6
		// = 6, then 6*10+8 = 68.
		int score = 0;
		for (ImageView digit : new ImageView[] { a.mDigitHundreds, a.mDigitTens, a.mDigitOnes }) {
			if (digit.getVisibility() == View.VISIBLE) {
				int res = shadowOf(digit.getDrawable()).getCreatedFromResId();
				// The digit is the index of the image's resource id in digitResIds, which
				// binarySearch finds only if that array is sorted ascending; a missing id gives a
				// negative index and a wrong score.
				score = score * 10 + Arrays.binarySearch(PhySicalExaminationActivity.digitResIds, res);
			}
		}
		return score;
	}

	@Test
	public void oneKeyCheckOpensTheCheckUpWithItsRowsAndButtonOnScreen() throws Exception {
		prepare();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.iv_main_ui_run).performClick();
		// The started intent is read only after idle(400), so the main screen has to launch the
		// check-up within that.
		idle(400);
		Intent next = shadowOf(main).getNextStartedActivity();
		PhySicalExaminationActivity exam = Robolectric.buildActivity(PhySicalExaminationActivity.class, next).setup().get();
		assertOnScreen(exam.mScanBg, exam.mExamStorage, exam.mExamCache, exam.mExamVirus, exam.btn_optimize);
	}

	@Test
	public void checkUpScoresWhatItFindsAndOptimizeCountsBackUp() throws Exception {
		Context context = prepare();
		install("com.bad.app", "01020304", 3 << 20);
		install("com.good.app", "0a0b0c0d", 1 << 20);
		String first;
		try (BufferedReader in = new BufferedReader(new FileReader("/proc/meminfo"))) {
			first = in.readLine();
		}
		// The first line of /proc/meminfo is MemTotal in kB; stripping the non-digits and
		// multiplying by 1024 gives bytes, so used can be set as a share of the device's own
		// total.
		long total = Long.parseLong(first.replaceAll("\\D", "")) * 1024L;
		long used = total * 5 / 16; // 12.5 of the 40 memory points
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// Only available memory can be set, so used is expressed as total minus availMem.
		memory.availMem = total - used;
		shadowOf(am).setMemoryInfo(memory);
		ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo("com.good.app", 77, null);
		shadowOf(am).setProcesses(Arrays.asList(background));

		PhySicalExaminationActivity exam = Robolectric.buildActivity(PhySicalExaminationActivity.class).setup().get();
		await(() -> exam.btn_optimize.isEnabled());
		assertEquals("发现1个危险项", exam.mTextVirus.getText().toString());
		// The two installs give 3 MiB and 1 MiB of cache, so the expected text shows 4 MiB.
		assertEquals("发现缓存" + Formatter.formatFileSize(exam, 4 << 20), exam.mTextCache.getText().toString());
		assertEquals("占用内存" + Formatter.formatFileSize(exam, used), exam.mTextStorage.getText().toString());
		assertEquals("体检完成", exam.mExamState.getText().toString());
		// After optimizing, only the danger is left and the score is 80, so the danger accounts
		// for the 20 here and cache and memory together for the 12, giving 68.
		assertEquals(100 - 20 - 12, score(exam));

		exam.btn_optimize.performClick();
		await(() -> score(exam) == 80 && exam.mExamStorage.getVisibility() == View.GONE);
		// The single running process set up above is the one optimizing must kill.
		assertEquals("com.good.app", shadowOf(am).getBackgroundPackage());
		assertEquals("已优化", exam.mTextCache.getText().toString());
		assertEquals("已优化", exam.mTextStorage.getText().toString());
		assertEquals(View.VISIBLE, exam.mExamVirus.getVisibility());
		// A second press with a danger still left only shows a toast.
		exam.btn_optimize.performClick();
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("已帮您优化了手机,剩余危险项需手动处理", ShadowToast.getTextOfLatestToast());

		exam.mExamVirus.performClick();
		assertTrue(exam.isFinishing());
		assertEquals(SecurityActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aCleanPhoneOptimizesTo100AndDropsTheDangerRow() throws Exception {
		prepare();
		install("com.good.app", "0a0b0c0d", 1 << 20);
		PhySicalExaminationActivity exam = Robolectric.buildActivity(PhySicalExaminationActivity.class).setup().get();
		await(() -> exam.btn_optimize.isEnabled());
		assertEquals("发现0个危险项", exam.mTextVirus.getText().toString());
		// With nothing found the danger row does not react to clicks.
		assertFalse(exam.mExamVirus.isClickable());
		exam.btn_optimize.performClick();
		// On a clean phone optimizing reaches the full 100 and hides the danger row.
		await(() -> score(exam) == 100 && exam.mExamVirus.getVisibility() == View.GONE);
		exam.btn_optimize.performClick();
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("已优化至最佳状态", ShadowToast.getTextOfLatestToast());
	}
}
