/*
 * Checks what the application has already done by the time the test body runs, because Robolectric
 * creates it before each test. That covers the services it started, the push service's manifest
 * entry, a saved push token and a keep-alive log line.
 */
package com.taobao.easysafe.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.tencent.android.tpush.service.XGPushService;

/** The application start: push registration with its service, and keep-alive. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Test
	public void startRegistersPushStartsItsServiceAndKeepAlive() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof MyApplication);
		List<String> started = new ArrayList<String>();
		for (Intent service : shadowOf(app).getAllStartedServices()) {
			started.add(service.getComponent().getClassName());
		}
		// The list of started class names is also the failure message, so a failed check shows
		// what did start.
		assertTrue(started.toString(), started.contains(XGPushService.class.getName()));
		// declared in the manifest, so the system would run it
		assertEquals(XGPushService.class.getName(),
				app.getPackageManager().getServiceInfo(new ComponentName(app, XGPushService.class), 0).name);
		// the XG stand-in keeps the device token it registered
		assertTrue(app.getSharedPreferences("xg_push", 0).getString("token", "").length() > 0);
		// One matching entry under the KeepAlive tag is enough; the |= keeps a match once one is
		// found.
		boolean launched = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KeepAlive")) {
			launched |= item.msg.equals("keep-alive launched for com.taobao.easysafe");
		}
		assertTrue(launched);
	}
}
