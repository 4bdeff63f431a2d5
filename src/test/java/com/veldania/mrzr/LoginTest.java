package com.veldania.mrzr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quicksdk.apiadapter.lehaihaib.UserAdapter;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.cocos2dx.javascript.jni.JniHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private AppActivity app;

	@Before
	public void startLoggedOutOnTheUcChannel() throws Exception {
		// With channel 9, the expected user ids carry the uc_ prefix, as in uc_player.
		System.setProperty("quicksdk.channel", "9");
		app = Launch.startApp();
		JniHelper.islogin = false;
		JniHelper.LoginStatus = 0;
		JniHelper.ChannelId = "";
	}

	@After
	public void restoreTheAccount() {
		// Cleared after every test so that a test that blanks lehihi.account does not make later
		// sign-ins fail.
		System.clearProperty("lehihi.account");
	}

	@Test
	public void loginIsCheckedByTheServerAndGivesChannelAndUid() {
		// A successful login also prints that the float window was shown. SystemCall(1, "") gives
		// the same uid as getUserId.
		String printed = Launch.printedBy(() -> JniHelper.loginWithType(1));

		assertTrue(JniHelper.isLogin());
		assertEquals(2, JniHelper.hasLogged());
		assertEquals("uc_player", JniHelper.getUserId());
		assertEquals("uc_player", JniHelper.SystemCall(1, ""));
		assertTrue(printed.contains("float window shown: true"));
	}

	@Test
	public void anyServerAnswerButSuccessFailsTheLogin() {
		// An empty uid makes the login-check stand-in answer "fail".
		Launch.printedBy(() -> UserAdapter.getInstance().loginSuccessed(app, "", "player", "token"));

		assertFalse(JniHelper.isLogin());
		assertEquals(3, JniHelper.hasLogged());
	}

	@Test
	public void loginCheckRunsOffTheMainThreadAndANetworkFailureFailsLoginAndSwitch() throws Exception {
		// A login-check server that takes the connection and gives no answer until it is closed.
		ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		String host = System.getProperty("logincheck.host");
		// The silent socket has a backlog of 1 on a loopback port: the connection is accepted but
		// never answered, so the check blocks until the socket is closed.
		System.setProperty("logincheck.host", "127.0.0.1:" + silent.getLocalPort());
		try {
			// The host is restored right after startApp, so this test relies on the app reading
			// the host while it starts.
			app = Launch.startApp();
		} finally {
			System.setProperty("logincheck.host", host);
		}
		JniHelper.loginWithType(1);
		// Only the main looper is run, not Launch.idle, so the check thread is still blocked.
		// hasLogged staying 0 shows that the check does not run on the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, JniHelper.hasLogged());

		// Closing the socket ends the pending request with an error, and Launch.idle then joins
		// the check thread, so the failure status 3 is visible.
		silent.close();
		Launch.idle();
		assertFalse(JniHelper.isLogin());
		assertEquals(3, JniHelper.hasLogged());

		// A switch of account goes through the same check, so it fails against the closed server
		// too and leaves status 3.
		Launch.printedBy(() -> UserAdapter.getInstance().switchAccountSuccessed(app, "p2", "p2", "token2"));
		assertFalse(JniHelper.isLogin());
		assertEquals(3, JniHelper.hasLogged());
	}

	@Test
	public void failedSignInGivesLoginStatus3() {
		// An empty lehihi.account makes the channel sign-in fail before any server check.
		System.setProperty("lehihi.account", "");
		Launch.printedBy(() -> JniHelper.loginWithType(1));

		assertFalse(JniHelper.isLogin());
		assertEquals(3, JniHelper.hasLogged());
	}

	@Test
	public void logoutClearsTheLoginAndRestartsTheEngine() {
		Launch.printedBy(() -> JniHelper.loginWithType(1));
		String printed = Launch.printedBy(() -> JniHelper.logOut());

		// logOut sets the logout status to 1, empties the uid and prints the engine restart
		// script.
		assertEquals(1, JniHelper.getLogoutStatus());
		assertEquals("", JniHelper.getUserId());
		assertFalse(JniHelper.isLogin());
		assertTrue(printed.contains("cc.game.restart();"));
	}

	@Test
	public void switchedAccountIsLoggedInThroughTheSameCheck() {
		Launch.printedBy(() -> JniHelper.loginWithType(1));
		// Switching to p2 prints the engine restart and reruns the login check, which gives uid
		// uc_p2.
		String printed = Launch.printedBy(() -> UserAdapter.getInstance().switchAccountSuccessed(app, "p2", "p2", "token2"));

		assertTrue(printed.contains("cc.game.restart();"));
		assertTrue(JniHelper.isLogin());
		assertEquals(2, JniHelper.hasLogged());
		assertEquals("uc_p2", JniHelper.getUserId());
	}
}
