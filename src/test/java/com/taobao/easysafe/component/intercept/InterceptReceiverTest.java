/*
 * Checks call and SMS blocking end to end through the app's receivers. Each helper produces the
 * system broadcast the receivers would get, and the test reads the blocked counts, the sticky
 * EmptyModel events and the saved records. setMode writes the preference the receivers read, and
 * ring sets the ringing state and broadcasts it. sms sends real PDUs as an ordered broadcast whose
 * last receiver shows whether the message got through.
 */
package com.taobao.easysafe.component.intercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.taobao.easysafe.model.EmptyModel;
import com.taobao.easysafe.util.PreferenceUtils;

import de.greenrobot.event.EventBus;

/**
 * The two manifest receivers as the system drives them: a ringing PHONE_STATE broadcast and an
 * ordered SMS_RECEIVED broadcast with GSM PDUs, judged by the mode and the lists.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptReceiverTest {

	public static void setMode(Context app, int mode) {
		PreferenceUtils.putInt(app, "intercept_home", "intercept_mode", mode);
	}

	/** A ringing call from the number: the call state and the PHONE_STATE broadcast. */
	public static void ring(Context app, String number) {
		// The shadowed TelephonyManager reports the same ringing state and number as the
		// broadcast, so receivers agree whether they read the intent or the manager.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setCallState(TelephonyManager.CALL_STATE_RINGING, number);
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
		// The receivers get the broadcast only when the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A GSM SMS-DELIVER PDU (3GPP 23.040) from the sender, its text in UCS-2. */
	static byte[] pdu(String from, String text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		String digits = from.replace("+", "");
		// The length byte counts the digits without the plus sign and before padding, 11 for
		// 13900000001, and the next byte is chosen by whether the number starts with the plus
		// sign.
		out.write(new byte[] { 0, 4, (byte) digits.length(), (byte) (from.startsWith("+") ? 0x91 : 0x81) }, 0, 4);
		// Digits go two to a byte, low nibble first, so an odd count is padded with F: 13900000001
		// becomes 13900000001F, and its first pair 13 is written as 0x31.
		digits += digits.length() % 2 == 0 ? "" : "F";
		for (int i = 0; i < digits.length(); i += 2) {
			out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		byte[] text16 = text.getBytes(StandardCharsets.UTF_16BE);
		// The last byte of this block is the text's UTF-16BE byte count, 4 for 你好; one byte holds
		// at most 255, so a part can carry at most 127 characters.
		out.write(new byte[] { 0, 8, 0x52, 0x40, 0x21, 0x21, 0x43, 0x65, 0, (byte) text16.length }, 0, 10);
		out.write(text16, 0, text16.length);
		return out.toByteArray();
	}

	/** SMS_RECEIVED sent ordered, as the system does; true when it reached the SMS app after. */
	public static boolean sms(Context app, String from, String... parts) {
		// Each part becomes its own PDU from the same sender, in order, so a multi-part message
		// arrives as one broadcast carrying several PDUs.
		Object[] pdus = new Object[parts.length];
		for (int i = 0; i < parts.length; i++) {
			pdus[i] = pdu(from, parts[i]);
		}
		final boolean[] reached = { false };
		BroadcastReceiver smsApp = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				reached[0] = true;
			}
		};
		IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		// Priority 0 puts this receiver after any with a higher priority, so it runs only if they
		// let the ordered broadcast through.
		filter.setPriority(0);
		app.registerReceiver(smsApp, filter);
		// A null permission means receivers need none; the format extra marks the PDUs as 3GPP.
		app.sendOrderedBroadcast(new Intent(filter.getAction(0)).putExtra("pdus", pdus).putExtra("format", "3gpp"), null);
		shadowOf(Looper.getMainLooper()).idle();
		// Unregistering stops this call's receiver from also answering later calls' broadcasts.
		app.unregisterReceiver(smsApp);
		return reached[0];
	}

	@Test
	public void theModeAndTheListsDecideWhichCallsAndSmsAreBlocked() {
		Context app = RuntimeEnvironment.getApplication();
		// Sticky events left over from earlier would let the non-null checks below pass without
		// this test's receivers posting anything.
		EventBus.getDefault().removeAllStickyEvents();
		BwlistDbHelper helper = OpenHelperManager.getHelper(app, BwlistDbHelper.class);
		helper.getWhiteDao().create(new WhiteEntity("朋友", "13900000001"));
		helper.getBlackDao().create(new BlackEntity("骚扰", "13900000002"));
		String[] numbers = { "13900000001", "13900000002", "13900000003" };
		// per mode 0..3, whether the white, the black and an unlisted number are blocked
		boolean[][] blocked = { { false, false, false }, { true, true, true }, { false, true, true }, { false, true, false } };
		assertEquals(0, InterceptManager.getBlockedCallCount(app));
		// Over modes 0 to 3 the table blocks 0, 3, 2 and 1 numbers, so count ends at 6.
		int count = 0;
		for (int mode = 0; mode < 4; mode++) {
			setMode(app, mode);
			for (int i = 0; i < 3; i++) {
				String what = "mode " + mode + ", " + numbers[i];
				count += blocked[mode][i] ? 1 : 0;
				ring(app, numbers[i]);
				assertEquals(what, count, InterceptManager.getBlockedCallCount(app));
				// Every ring leaves a sticky EmptyModel, blocked or not, and removing it here
				// leaves the bus empty for the SMS check.
				assertNotNull(what, EventBus.getDefault().removeStickyEvent(EmptyModel.class));
				// A blocked SMS never reaches the last receiver, so reached is the opposite of
				// blocked; the blocked SMS count follows the same table as the calls.
				assertEquals(what, !blocked[mode][i], sms(app, numbers[i], "你好"));
				assertEquals(what, count, InterceptManager.getBlockedSmsCount(app));
				// After an SMS the event is there only when the message was blocked.
				assertEquals(what, blocked[mode][i], EventBus.getDefault().removeStickyEvent(EmptyModel.class) != null);
			}
		}
		List<InterceptNumEntity> calls = helper.getInterceptNumDao().queryForAll();
		assertEquals(count, calls.size());
		// The first blocked call is mode 1's white number, saved as 未命名 rather than its white-list
		// name; the last, at index 5, is mode 3's black number under its black-list name.
		assertEquals("未命名 13900000001", calls.get(0).getName() + " " + calls.get(0).getNumber());
		assertEquals("骚扰 13900000002", calls.get(count - 1).getName() + " " + calls.get(count - 1).getNumber());

		// a two-part SMS from +86 and a blacklisted number: the parts joined, +86 dropped
		assertEquals(false, sms(app, "+8613900000002", "第一段", "第二段"));
		// The mode is still 3 from the loop, so the black number is blocked and one more record is
		// saved at index count, with both parts joined and the +86 prefix removed.
		List<InterceptSMSEntity> saved = helper.getInterceptSmsDao().queryForAll();
		assertEquals(count + 1, saved.size());
		assertEquals("13900000002 第一段第二段", saved.get(count).getNumber() + " " + saved.get(count).getContent());
		// Releases the reference that getHelper took, keeping OrmLite's helper count balanced.
		OpenHelperManager.releaseHelper();
	}
}
