/*
 * Robolectric tests of the game activity's exit confirmation, back key, handler-driven commands
 * and offline check, all driven through JniHelper's static calls as the game's scripts make them.
 * Each test starts the app afresh with Launch.startApp. After a call, the test runs Launch.idle so
 * that posted messages and spawned threads finish before its assertions.
 */
package com.veldania.mrzr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Message;
import android.view.KeyEvent;

import org.cocos2dx.javascript.jni.JniHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitAndCommandsTest {

	/**
	 * Asks to exit, confirms the dialog titled 退出确认 with its positive button, and requires the
	 * activity to be finishing. The idle after the click lets the work posted by the button run.
	 */
	private static void exitAndConfirm(AppActivity app) {
		JniHelper.ExitApp();
		Launch.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出确认", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Launch.idle();
		assertTrue(app.isFinishing());
	}

	@Test
	public void confirmedExitClosesTheAppBeforeLoginAndOnXm() throws Exception {
		exitAndConfirm(Launch.startApp());

		// The Extend stub reads channel 15 from this property. After a login, JniHelper is
		// expected to name the channel xm, and a confirmed exit must still close the app.
		System.setProperty("quicksdk.channel", "15");
		AppActivity app = Launch.startApp();
		Launch.printedBy(() -> JniHelper.loginWithType(1));
		assertEquals("xm", JniHelper.quickChannel);
		exitAndConfirm(app);
	}

	@Test
	public void backKeyOnTheGameViewAsksToExit() throws Exception {
		AppActivity app = Launch.startApp();

		// Only a key-down is sent. A dialog showing afterwards proves that the game view takes the
		// back key as a request to exit.
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Launch.idle();

		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void handlerCommandsStartIntentsTurnTheScreenAndToast() throws Exception {
		AppActivity app = Launch.startApp();

		JniHelper.rateMe();
		Launch.idle();
		// rateMe opens the market page of the app's own package, and SystemCall code 0 opens the
		// URL it is given.
		assertEquals("market://details?id=com.veldania.mrzr", shadowOf(app).getNextStartedActivity().getDataString());
		JniHelper.SystemCall(0, "http://127.0.0.1/notice");
		Launch.idle();
		assertEquals("http://127.0.0.1/notice", shadowOf(app).getNextStartedActivity().getDataString());
		JniHelper.changeToPortrait();
		Launch.idle();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.getRequestedOrientation());
		JniHelper.changeToLandscape();
		Launch.idle();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.getRequestedOrientation());
		// Toasts go through the activity's handler; the message's bundle key msg carries the text.
		Message toast = app.GetHandler().obtainMessage(JniHelper.ToastMsg);
		toast.getData().putString("msg", "hello");
		toast.sendToTarget();
		Launch.idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		// SystemCall code 2 answers directly with pp, with no idle needed. In LoginTest, code 1
		// gives the user id.
		assertEquals("pp", JniHelper.SystemCall(2, ""));
	}

	@Test
	public void offlineNetworkCheckShowsTheDialog() throws Exception {
		AppActivity app = Launch.startApp();
		assertTrue(app.checkNetwork());

		// Clearing the shadow's active network makes checkNetwork report offline and show its
		// dialog.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

		assertFalse(app.checkNetwork());
		assertEquals("网络未连接,请设置网络", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
