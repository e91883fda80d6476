/*
 * Drives the register, login and my-space screens against StandInServer, which setUp starts before
 * each test. It checks the toasts, the saved login preferences and the photo files. Typing and
 * clicking go through send, whose wait for a toast lets the screens' network threads finish.
 * unreachable and notFound replace the JVM's default ProxySelector so that chosen requests fail to
 * connect or get 404, and closing them puts it back. newUser and loggedIn create accounts with
 * random names, so tests do not clash on the server.
 */
package com.taobao.easysafe.ui.activity;

import static com.taobao.easysafe.TestUi.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;
import com.taobao.easysafe.R;

import standin.StandInServer;

/** Register, login and my space against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	static final String PWD = "secret_1";
	/**
	 * The value the login screen is expected to save under password, in place of PWD as typed.
	 */
	static final String PWD_MD5 = "d9856bebc91fe82e10c912d70d8e38be";

	/** Starts the server; again when the one found running (another JVM's) has stopped since. */
	static void serverUp() throws IOException {
		try {
			StandInServer.start();
			get("http://app.example/");
		} catch (IOException gone) {
			// Stopping what start returns clears the server that stopped answering, so the next
			// start brings up a fresh one.
			StandInServer.start().stop();
			StandInServer.start();
		}
	}

	@Before
	public void setUp() throws IOException {
		serverUp();
	}

	/** Runs the main looper until done holds, at most 30 s: the network work runs on other threads. */
	/** The latest toast once the test has shown count of them. */
	static String toast(int count) throws InterruptedException {
		// Waits until at least count toasts were shown, then returns the newest, which may come
		// after the count-th if more arrived.
		waitFor(() -> ShadowToast.shownToastCount() >= count);
		return ShadowToast.getTextOfLatestToast();
	}

	static byte[] photo() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG ignores the quality value; the tests compare these bytes with uploaded and
		// downloaded copies, relying on each call encoding the same.
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	static byte[] get(String url) throws IOException {
		// A failed connection or an error status such as 404 ends in an IOException here.
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	/** While open, the connections to the chosen URIs go through a proxy at a closed port. */
	static AutoCloseable unreachable(Predicate<URI> which) throws IOException {
		InetSocketAddress closed;
		// Binding port 0 picks a free loopback port, and closing the socket at once leaves nothing
		// listening there, so connections through it are refused.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			closed = new InetSocketAddress(InetAddress.getLoopbackAddress(), socket.getLocalPort());
		}
		return through(closed, which);
	}

	/** While open, the chosen URIs are answered 404 by a server of their own. */
	static AutoCloseable notFound(Predicate<URI> which) throws IOException {
		HttpServer missing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		missing.createContext("/", exchange -> {
			// Length -1 sends no body; every request this server receives gets 404.
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		missing.start();
		AutoCloseable proxy = through(missing.getAddress(), which);
		// Closing puts the proxy selector back before the server stops, so no chosen request is
		// routed to a stopped server.
		return () -> {
			proxy.close();
			missing.stop(0);
		};
	}

	static AutoCloseable through(InetSocketAddress proxy, Predicate<URI> which) {
		// The default selector is JVM-wide, so the app's worker threads use the replacement too;
		// the previous one answers all other URIs and is restored on close.
		ProxySelector normal = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				return which.test(uri) ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, proxy))
						: normal.select(uri);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		// Callers close this with try-with-resources, so one test's routing does not reach later
		// tests.
		return () -> ProxySelector.setDefault(normal);
	}

	/** Picks the photo as the gallery answers ACTION_PICK. */
	static void pickPhoto(RegisterActivity activity) {
		activity.findViewById(R.id.cv_register).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri uri = Uri.parse("content://media/external/images/media/7");
		// The resolver is given a stream for this URI, and the result hands the URI back as a
		// gallery pick would, so the screen reads photo() through its content resolver.
		shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri,
				() -> new ByteArrayInputStream(photo()));
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
	}

	/** Types the texts into the fields, clicks the button and returns the toast that follows. */
	static String send(Activity activity, int button, int[] fields, String... texts) throws Exception {
		// Fields and texts pair up by index, so there must be at least as many texts as fields.
		for (int i = 0; i < fields.length; i++) {
			((EditText) activity.findViewById(fields[i])).setText(texts[i]);
		}
		// Counting before the click makes the wait below need a new toast, not one already shown.
		int shown = ShadowToast.shownToastCount();
		activity.findViewById(button).performClick();
		return toast(shown + 1);
	}

	static String submit(RegisterActivity activity, String... nameAndPasswords) throws Exception {
		return send(activity, R.id.but_register, new int[] {R.id.et_username, R.id.et_pwd, R.id.et_pwd_confirm},
				nameAndPasswords);
	}

	static String logIn(LoginActivity activity, String name, String pwd) throws Exception {
		return send(activity, R.id.but_login, new int[] {R.id.et_username, R.id.et_password}, name, pwd);
	}

	/** A user registered on the register screen under a new name (at most 10 characters). */
	static String newUser() throws Exception {
		// u plus the first 8 hex characters of a random UUID gives 9 characters, inside the
		// 10-character name limit and unlikely to clash with earlier runs on the same server.
		String name = "u" + UUID.randomUUID().toString().substring(0, 8);
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		pickPhoto(register);
		assertEquals("注册成功", submit(register, name, PWD, PWD));
		return name;
	}

	static String loggedIn() throws Exception {
		String name = newUser();
		assertEquals("登录成功", logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), name, PWD));
		return name;
	}

	static int photoWidth(Activity activity, int id) {
		// The width of the bitmap actually shown; 40 matches photo(), so it is the picked or
		// downloaded image.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap().getWidth();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String started(Activity activity) {
		// getNextStartedActivity removes the entry it returns, so each call reads the next
		// activity the screen started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void registerShowsThePickedPhotoAndUploadsTheForm() throws Exception {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		pickPhoto(register);
		// 40 is photo()'s width, so the picked image is already on the avatar before anything is
		// sent.
		assertEquals(40, photoWidth(register, R.id.cv_register));
		String name = "u" + UUID.randomUUID().toString().substring(0, 8);
		assertEquals("注册成功", submit(register, name, PWD, PWD));
		assertTrue(register.isFinishing());
		// The server keeps the upload under /photo/<name>.jpg with exactly the bytes that were
		// picked.
		assertArrayEquals(photo(), get("http://app.example/photo/" + name + ".jpg"));

		RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		pickPhoto(again);
		// The same name a second time is refused, and the screen stays open.
		assertEquals("用户名已存在", submit(again, name, PWD, PWD));
		assertFalse(again.isFinishing());
	}

	@Test
	public void registerChecksTheFormInOrder() throws Exception {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// Before any photo is picked even empty fields get the photo message, so the photo is
		// checked first.
		assertEquals("请先选择头像", submit(register, "", "", ""));
		pickPhoto(register);
		// An empty confirmation counts as empty, and this is checked before the other rules.
		assertEquals("用户名和密码不能为空", submit(register, "abc", "12", ""));
		// An 11-character name with mismatched passwords gets the mismatch message, so matching is
		// checked before name length.
		assertEquals("两次输入的密码不一致", submit(register, "abcdefghijk", "12", "13"));
		// With matching passwords, the same 11-character name now fails the length check.
		assertEquals("用户名不能超过10个字符", submit(register, "abcdefghijk", "12", "12"));
		String rule = "密码须为6到15位字母、数字或下划线";
		// The 10-character name passes; 5 characters is below the 6 minimum, and the next line's
		// hyphen is outside letters, digits and underscore.
		assertEquals(rule, submit(register, "abcdefghij", "12345", "12345"));
		assertEquals(rule, submit(register, "abcdefghij", "abc-def", "abc-def"));
		assertFalse(register.isFinishing());
	}

	@Test
	public void loginFromTheDrawerSavesItAndShowsTheNameAndPhoto() throws Exception {
		String name = newUser();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.login_photo).performClick();
		Intent toLogin = shadowOf(main).getNextStartedActivity();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		login.findViewById(R.id.but_register).performClick();
		assertEquals(RegisterActivity.class.getName(), started(login));

		assertEquals("用户名或密码错误", logIn(login, name, "wrong_1"));
		// Every URI goes through the closed port, so the login request cannot connect and the
		// screen reports a network failure.
		try (AutoCloseable cut = unreachable(uri -> true)) {
			assertEquals("网络连接失败，请稍后再试", logIn(login, name, PWD));
		}
		assertFalse(login.isFinishing());
		assertEquals("登录成功", logIn(login, name, PWD));
		assertTrue(login.isFinishing());
		SharedPreferences prefs = login.getSharedPreferences("login", 0);
		// The password is saved as PWD_MD5, not as it was typed.
		assertEquals(name + " " + PWD_MD5, prefs.getString("username", "") + " " + prefs.getString("password", ""));
		String photoDir = prefs.getString("photolocation", null);
		// photolocation names a file holding the downloaded photo, byte for byte the one that was
		// registered.
		assertArrayEquals(photo(), Files.readAllBytes(Paths.get(photoDir)));
		assertEquals(photoDir, shadowOf(login).getResultIntent().getStringExtra("photo_dir"));

		// Hands the login result back to the main screen as the system would after the login
		// screen finishes.
		shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(name, text(main, R.id.fragment_mainmenu_username));
		assertEquals(40, photoWidth(main, R.id.login_photo));
	}

	@Test
	public void loginWhosePhotoIsNotFoundSavesNoPhoto() throws Exception {
		String name = newUser();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Only /photo/ paths get 404, so the login itself succeeds while the photo download fails.
		try (AutoCloseable missing = notFound(uri -> uri.getPath().startsWith("/photo/"))) {
			assertEquals("登录成功，头像下载失败", logIn(login, name, PWD));
		}
		assertTrue(login.isFinishing());
		// The key holds an empty string, not nothing: a missing key would read back as the null
		// default.
		assertEquals("", login.getSharedPreferences("login", 0).getString("photolocation", null));
	}

	@Test
	public void mySpaceShowsTheUserOpensItsToolsAndLogsOff() throws Exception {
		String name = loggedIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.login_photo).performClick();
		Intent toSpace = shadowOf(main).getNextStartedActivity();
		// Logged in now, so the drawer photo opens my space and the main screen finishes.
		assertTrue(main.isFinishing());
		SpaceActiviy space = Robolectric.buildActivity(SpaceActiviy.class, toSpace).setup().get();
		assertEquals(name, text(space, R.id.tv_username));
		assertEquals(40, photoWidth(space, R.id.civ_photo));

		ListView tools = (ListView) space.findViewById(R.id.lv_tools);
		// populateItems makes the ListView create its rows, which the item click needs.
		shadowOf(tools).populateItems();
		shadowOf(tools).performItemClick(0);
		assertEquals(SmsBackUpActivity.class.getName(), started(space));
		space.findViewById(R.id.tv_space_change_account).performClick();
		assertEquals(LoginActivity.class.getName(), started(space));

		space.findViewById(R.id.tv_space_log_off).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("注销成功...", ShadowToast.getTextOfLatestToast());
		SharedPreferences prefs = space.getSharedPreferences("login", 0);
		// With null defaults, a missing key would add the text null, so an empty result means all
		// three were set to empty strings.
		assertEquals("", prefs.getString("username", null) + prefs.getString("password", null)
				+ prefs.getString("photolocation", null));
		assertTrue(space.isFinishing());
		// Logging off finishes my space and goes back to the main screen.
		assertEquals(MainActivity.class.getName(), started(space));
	}
}
