/*
 * Checks SMS backup and restore for a logged-in user, with the server started and accounts created
 * through the AccountTest helpers. SmsStore is registered as the phone's SMS provider under
 * authority "sms": backup reads messages through its query and restore writes them back through
 * its insert. Backup runs as BackupSMSService, which writes backup.xml locally and uploads it. The
 * tests compare the local file, the server copy fetched with get, and the store's contents.
 * Results are read from toasts, counted from the number shown before each action.
 */
package com.taobao.easysafe.ui.activity;

import static com.taobao.easysafe.ui.activity.AccountTest.get;
import static com.taobao.easysafe.ui.activity.AccountTest.loggedIn;
import static com.taobao.easysafe.ui.activity.AccountTest.serverUp;
import static com.taobao.easysafe.ui.activity.AccountTest.toast;
import static com.taobao.easysafe.ui.activity.AccountTest.unreachable;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.taobao.easysafe.R;
import com.taobao.easysafe.component.toolbox.BackupSMSService;

/** SMS backup and restore of the logged-in user against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class SmsBackUpTest {

	/** The phone's SMS store (authority "sms"): its rows as ContentValues. */
	public static class SmsStore extends ContentProvider {
		/**
		 * Shared with the tests through this field: add and insert both append here, and tests
		 * clear it directly to simulate an emptied phone.
		 */
		final List<ContentValues> rows = new ArrayList<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Selection, arguments and sort order are ignored, and every row comes back in list
			// order. Callers must pass a projection, since its length sizes each row.
			MatrixCursor cursor = new MatrixCursor(projection);
			for (ContentValues row : rows) {
				Object[] values = new Object[projection.length];
				for (int i = 0; i < values.length; i++) {
					// A column a row lacks comes back as null.
					values[i] = row.get(projection[i]);
				}
				cursor.addRow(values);
			}
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			rows.add(values);
			// The returned URI ends in the new row count, so the third insert gives ".../3".
			return Uri.withAppendedPath(uri, "" + rows.size());
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			// Nothing is ever deleted or updated; both report 0 rows.
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		/**
		 * Adds a message directly, as if it was already on the phone before the screen opened.
		 */
		void add(int type, String address, String body) {
			ContentValues row = new ContentValues();
			row.put("type", type);
			row.put("address", address);
			row.put("body", body);
			rows.add(row);
		}

		/**
		 * One line per row, "type address body", e.g. "1 10086 余额不足"; an empty store gives "", and
		 * a null body prints as "null".
		 */
		String all() {
			StringBuilder b = new StringBuilder();
			for (ContentValues row : rows) {
				b.append(row.getAsInteger("type")).append(' ').append(row.getAsString("address")).append(' ')
						.append(row.getAsString("body")).append('\n');
			}
			return b.toString();
		}
	}

	/**
	 * Recreated in setUp, so every test starts with an empty store.
	 */
	private SmsStore store;

	@Before
	public void setUp() throws Exception {
		serverUp();
		// External storage is mounted by default; one test unmounts it to force the fallback
		// location.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		store = Robolectric.setupContentProvider(SmsStore.class, "sms");
	}

	static String restore(SmsBackUpActivity activity) throws Exception {
		int shown = ShadowToast.shownToastCount();
		activity.findViewById(R.id.ll_restore).performClick();
		assertEquals("正在恢复...", ShadowToast.getTextOfLatestToast());
		// The result is read with toast(shown + 2): two past the count before the click, the first
		// being the in-progress toast asserted above.
		return toast(shown + 2);
	}

	@Test
	public void backupUploadsEverySmsAndRestoreWritesThemBack() throws Exception {
		String name = loggedIn();
		store.add(1, "10086", "余额不足");
		store.add(2, "13800138000", "<今晚> 7点 & 见");
		SmsBackUpActivity activity = Robolectric.buildActivity(SmsBackUpActivity.class).setup().get();

		// Drains the services the screen started while it was created, so the next one read comes
		// from the backup click.
		while (shadowOf(activity).getNextStartedService() != null) {
			// the services the app starts by itself
		}
		activity.findViewById(R.id.ll_backup).performClick();
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(BackupSMSService.class.getName(), service.getComponent().getClassName());
		int shown = ShadowToast.shownToastCount();
		// Robolectric does not run started services, so the service is built from the captured
		// intent and its command is run directly.
		Robolectric.buildService(BackupSMSService.class, service).create().startCommand(0, 1);
		assertEquals("备份成功", toast(shown + 2));
		File backup = new File(Environment.getExternalStorageDirectory(), "yianquan/backup.xml");
		String xml = new String(Files.readAllBytes(backup.toPath()), "utf-8");
		// The body's <, > and & must be escaped in the XML; the file content is the failure
		// message.
		assertTrue(xml, xml.contains("<smsinfos><sms><type>1</type><address>10086</address><body>余额不足</body></sms>"
				+ "<sms><type>2</type><address>13800138000</address><body>&lt;今晚&gt; 7点 &amp; 见</body></sms></smsinfos>"));
		// The server copy under the user's name must be byte-for-byte the local file.
		assertArrayEquals(Files.readAllBytes(backup.toPath()),
				get("https://backup-service.example/backup/" + name + ".xml"));

		String before = store.all();
		store.rows.clear();
		// Only the download path is cut, and closing the resource makes it reachable again.
		try (AutoCloseable cut = unreachable(uri -> uri.getPath().startsWith("/backup/"))) {
			assertEquals("a file that cannot be downloaded", "恢复出错...", restore(activity));
		}
		// A failed download writes nothing to the store.
		assertEquals("", store.all());
		assertEquals("恢复成功...", restore(activity));
		// Restore puts back the same rows in the same order, with the same type, address and body.
		assertEquals(before, store.all());
	}

	@Test
	public void backupWithoutExternalStorageAndOneOfAMessageWithoutBody() throws Exception {
		String name = loggedIn();
		store.add(1, "10086", "余额不足");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		int shown = ShadowToast.shownToastCount();
		Robolectric.buildService(BackupSMSService.class).create().startCommand(0, 1);
		assertEquals("备份成功", toast(shown + 2));
		// With storage unmounted, the backup goes to the app's files directory instead.
		File backup = new File(RuntimeEnvironment.getApplication().getFilesDir(), "backup.xml");
		byte[] full = Files.readAllBytes(backup.toPath());
		assertArrayEquals(full, get("https://backup-service.example/backup/" + name + ".xml"));

		// A message with no body makes the next backup fail. The local file is then deleted and
		// the earlier server copy stays as it was.
		store.add(1, "10010", null);
		shown = ShadowToast.shownToastCount();
		Robolectric.buildService(BackupSMSService.class).create().startCommand(0, 1);
		assertEquals("备份失败", toast(shown + 2));
		assertFalse(backup.exists());
		assertArrayEquals(full, get("https://backup-service.example/backup/" + name + ".xml"));
	}

	@Test
	public void restoreReportsNoBackupAndAnUnreachableServer() throws Exception {
		loggedIn();
		SmsBackUpActivity activity = Robolectric.buildActivity(SmsBackUpActivity.class).setup().get();
		// With no backup uploaded yet, restore shows the same error text as a failed download.
		assertEquals("恢复出错...", restore(activity));
		try (AutoCloseable cut = unreachable(uri -> true)) {
			// With every request cut, the message changes to a network failure.
			assertEquals("网络连接失败", restore(activity));
		}
		assertEquals("", store.all());
	}
}
