/*
 * Tests the drawer's update check, feedback and share against StandInServer, which is started once
 * for the class. call() talks to the server directly to set up its state (a release, a developer
 * reply) or to read a conversation. The app does its network work off the main thread, so the
 * tests use waitFor until a dialog, toast or server state appears. The server's release and
 * conversations last across tests in this JVM, so each update test posts its own release first.
 */
package com.taobao.easysafe.ui.fragment;

import static com.taobao.easysafe.TestUi.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.taobao.easysafe.R;
import com.taobao.easysafe.ui.activity.FeedbackActivity;
import com.taobao.easysafe.ui.activity.MainActivity;

import standin.StandInServer;

/** The drawer's outside services against the stand-in server: update check, feedback, share. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuServicesTest {

	/**
	 * Shared by all tests in the class: started before the first test and stopped after the last.
	 */
	static StandInServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		server = StandInServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	static String call(String pathAndQuery, String form) throws IOException {
		// Requests go to the app.example host, the same host the server's answers use in their
		// links.
		HttpURLConnection c = (HttpURLConnection) new URL("http://app.example" + pathAndQuery).openConnection();
		// With a form the request sends an urlencoded body, which makes it a POST; without one it
		// is a plain GET. getInputStream throws IOException on an error status.
		if (form != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			c.getOutputStream().write(form.getBytes("UTF-8"));
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	static String enc(String s) throws IOException {
		return URLEncoder.encode(s, "UTF-8");
	}

	static void clickRow(MainActivity main, int row) {
		// Clicks the menu fragment's list directly with a null view. It then drains the main
		// looper so the posted effects (closing the drawer, a toast, a dialog) have happened.
		MainMenuFragment menu = (MainMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_menu);
		menu.mMenuList.performItemClick(null, row, row);
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * false when no toast has been shown, since getTextOfLatestToast then gives null.
	 */
	static boolean toastIs(String text) {
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Starts the main screen. Its start animation's frames take the clock past 3 s, so the
	 * automatic update check runs too: waits for its answer.
	 */
	static ActivityController<MainActivity> startMain() throws InterruptedException {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// Startup runs the automatic check, which ends in either the update dialog or a toast.
		// Waiting for it keeps a late answer from landing in a later step of the test.
		waitFor(() -> ShadowDialog.getLatestDialog() != null || ShadowToast.shownToastCount() > 0);
		return main;
	}

	@Test
	public void newerReleaseIsOfferedThreeSecondsAfterStartAndDownloaded() throws Exception {
		// The release gets versionCode 2. "file" is sent as a plain field with no file name, so
		// the server names the download release-2.apk, the name the saved file is checked against
		// below.
		call("/umeng/release", "versionCode=2&version=2.0&updateLog=" + enc("修复拦截") + "&file=NEW-APK");
		// only created: a started screen's animation frames would move the clock on by themselves
		MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
		// 2900 ms of looper clock and then 300 ms of real time give any early check a chance to
		// answer. No dialog may appear before the 3 s mark.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
		Thread.sleep(300);
		shadowOf(getMainLooper()).idle();
		assertNull("no check before 3 s", ShadowDialog.getLatestDialog());

		// The last 100 ms reach 3 s, and the check runs.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The message shows the version on the first line, then the update log under its own
		// heading.
		assertEquals("最新版本:2.0\n更新日志:\n修复拦截",
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// Accepting downloads the release into the files folder and shows a toast naming the saved
		// path.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		File apk = new File(main.getFilesDir(), "release-2.apk");
		waitFor(() -> toastIs("新版本已下载:" + apk.getPath()));
		assertEquals("NEW-APK", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
	}

	@Test
	public void drawerCheckOfAnUpToDateAppSaysSo() throws Exception {
		// With versionCode 1 the server answers that there is no update, so the startup check ends
		// with the up-to-date toast.
		call("/umeng/release", "versionCode=1&version=1.0&updateLog=&file=SAME");
		MainActivity main = startMain().get();
		assertEquals("已经是最新版本啦:)", ShadowToast.getTextOfLatestToast());
		// The reset clears the startup toast, so the assertions below see only the toasts from the
		// drawer check.
		ShadowToast.reset();
		clickRow(main, 1);
		// The checking toast appears at once; the up-to-date toast follows when the answer
		// arrives, and no dialog is shown.
		assertEquals("后台检查更新中:)", ShadowToast.getTextOfLatestToast());
		waitFor(() -> toastIs("已经是最新版本啦:)"));
		assertNull(ShadowDialog.getLatestDialog());
	}

	/**
	 * No server answering: the JVM's proxy setting sends the app's http to a port where nothing
	 * listens (the stand-in server may belong to another JVM, so it cannot be stopped from here).
	 */
	@Test
	public void unreachableServerShowsTimeout() throws Exception {
		int closedPort;
		// A free loopback port is taken and the socket is closed at once, so nothing listens on
		// that port.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			closedPort = s.getLocalPort();
		}
		ProxySelector original = ProxySelector.getDefault();
		// Every URI is sent through an HTTP proxy on the closed port, so each connection the app
		// makes fails. connectFailed does nothing.
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				return Collections.singletonList(new Proxy(Proxy.Type.HTTP,
						new InetSocketAddress(InetAddress.getLoopbackAddress(), closedPort)));
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		try {
			startMain();
			assertEquals("连接超时了哦:)", ShadowToast.getTextOfLatestToast());
		} finally {
			// The default selector is restored even when the assertion fails, so later tests can
			// reach the server again.
			ProxySelector.setDefault(original);
		}
	}

	/**
	 * A failed call gives "", so a waitFor condition built on it is simply false, not an
	 * exception.
	 */
	static String repliesOn(String conversation) {
		try {
			return call("/umeng/feedback/replies?conversation=" + enc(conversation), null);
		} catch (IOException e) {
			return "";
		}
	}

	static String row(ListAdapter adapter, int i) {
		// Builds the row with a null parent and reads its text.
		return ((TextView) adapter.getView(i, null, null).findViewById(R.id.feedback_item_tv)).getText().toString();
	}

	@Test
	public void feedbackSendsTheMessageAndShowsTheDeveloperReply() throws Exception {
		MainActivity main = startMain().get();
		clickRow(main, 2);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(FeedbackActivity.class.getName(), open.getComponent().getClassName());
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
		FeedbackFragment fragment = (FeedbackFragment) feedback.getSupportFragmentManager()
				.findFragmentById(R.id.feedback_container);
		ListAdapter list = fragment.mListView.getAdapter();
		// A new conversation shows one greeting row before anything is sent.
		assertEquals(1, list.getCount());
		assertTrue(row(list, 0).startsWith("亲,我是产品经理"));

		// The leading and trailing spaces are trimmed in the shown row, and the input is cleared
		// after sending.
		fragment.mSendText.setText("  扫描后闪退 ");
		fragment.mSendBtn.performClick();
		assertEquals("", fragment.mSendText.getText().toString());
		// The conversation id is read from preferences after sending; the server stores replies
		// under that id.
		String id = feedback.getSharedPreferences("umeng_feedback", 0).getString("conversation_id", null);
		assertEquals(2, list.getCount());
		assertEquals("扫描后闪退", row(list, 1));
		// Waits until the server has the message as a user_reply, matched against the JSON the
		// server's replies endpoint builds.
		waitFor(() -> repliesOn(id).contains("\"content\":\"扫描后闪退\",\"type\":\"user_reply\""));

		// Posts the developer's reply directly. A second FeedbackActivity built from the same
		// intent then loads the conversation: greeting, user message and reply make three rows.
		call("/umeng/feedback/reply", "conversation=" + enc(id) + "&content=" + enc("已修复"));
		FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
		ListAdapter reopened = ((FeedbackFragment) again.getSupportFragmentManager()
				.findFragmentById(R.id.feedback_container)).mListView.getAdapter();
		waitFor(() -> reopened.getCount() == 3);
		assertEquals("扫描后闪退", row(reopened, 1));
		assertEquals("已修复", row(reopened, 2));
	}

	@Test
	public void shareToWeiboAndToOtherApps() throws Exception {
		ActivityController<MainActivity> controller = startMain();
		MainActivity main = controller.get();
		clickRow(main, 5);
		AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
		// no session: authorize, then the share request; the stand-in answers by starting MainActivity
		choice.getListView().performItemClick(null, 0, 0);
		shadowOf(getMainLooper()).idle();
		assertTrue("authorized", main.getShareController().isSessionValid());
		Intent response = shadowOf(main).getNextStartedActivity();
		// The response is resolved to its receiving activity and then delivered through newIntent,
		// as the system would deliver it to the running MainActivity.
		ActivityInfo receiver = main.getPackageManager().resolveActivity(response, 0).activityInfo;
		assertEquals(MainActivity.class.getName(), receiver.name);
		controller.newIntent(response);
		List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("SHARE");
		// The last SHARE log entry must report success, and an access token must now be saved.
		assertEquals("error_ok,", log.get(log.size() - 1).msg);
		assertTrue(main.getSharedPreferences("com_weibo_sdk_android", 0).getString("access_token", "").length() > 0);

		clickRow(main, 5);
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(main.getString(R.string.product_ad), send.getStringExtra(Intent.EXTRA_TEXT));
		assertNotNull(send.getType());
	}
}
