/*
 * Finds the InstallMonitorService start that the application made and creates the service from
 * that intent. It then installs a package in the shadowed package manager and sends the
 * package-added broadcast, checking the toast that names the package. After destroy, the same
 * broadcast must leave the toast count at one.
 */
package com.taobao.easysafe.component.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * The install toast: the application starts InstallMonitorService, whose receiver names a newly
 * added package as safe; once the service is destroyed it no longer listens.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallMonitorServiceTest {

	@Test
	public void addedPackageIsToastedUntilTheServiceStops() {
		Application app = RuntimeEnvironment.getApplication();
		Intent started;
		// Takes started services in order until the monitor's own; any others the application
		// started come first.
		do {
			started = shadowOf(app).getNextStartedService();
		} while (!InstallMonitorService.class.getName().equals(started.getComponent().getClassName()));
		// Only create is run, with no start command, so create alone must set up the listening.
		ServiceController<InstallMonitorService> service = Robolectric.buildService(InstallMonitorService.class, started).create();

		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.notes";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = "com.example.notes";
		// The label is what the toast names, which is why the expected text contains 记事本.
		info.applicationInfo.nonLocalizedLabel = "记事本";
		shadowOf(app.getPackageManager()).installPackage(info);
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes"));
		app.sendBroadcast(added);
		shadowOf(Looper.getMainLooper()).idle();
		String text = ShadowToast.getTextOfLatestToast();
		// Only the start and the end of the toast are checked, so the part after 经 may vary.
		assertTrue(text, text != null && text.startsWith("经") && text.endsWith("检测，记事本很安全，可放心使用"));

		service.destroy();
		app.sendBroadcast(added);
		shadowOf(Looper.getMainLooper()).idle();
		// Still one: the broadcast sent after destroy showed no toast.
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
