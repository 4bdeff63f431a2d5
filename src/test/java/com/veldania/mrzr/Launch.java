package com.veldania.mrzr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.veldania.mrzr.loginserver.LoginCheckServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Set;

import org.cocos2dx.javascript.jni.JniHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app in Robolectric as Android does, then makes the calls given in
 * -Dcalls="name arg arg; name arg" on JniHelper, as the game's scripts do through the engine.
 * Run it with: mvn -q test -Dtest=Launch -Dcalls="getVersion"
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	static SplashActivity splash;
	private static String loginCheckHost;
	/**
	 * Threads alive at the last snapshot; idle() waits only for threads started after it.
	 */
	private static Set<Thread> threads;

	/**
	 * Starts the login-check stand-in once and points the setting at it, launches the splash, lets
	 * it end and starts the activity that it asked for.
	 */
	public static AppActivity startApp() throws Exception {
		if (loginCheckHost == null) {
			loginCheckHost = LoginCheckServer.start();
			System.setProperty("logincheck.host", loginCheckHost);
		}
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The splash ends 1500 ms after onCreate, so three seconds of looper time covers it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The splash must have started an AppActivity; otherwise next is null or the cast below
		// throws.
		Class<? extends Activity> started = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		AppActivity app = (AppActivity) Robolectric.buildActivity(started, next).setup().get();
		threads = Thread.getAllStackTraces().keySet();
		return app;
	}

	// Runs what the calls posted to the main looper, as the engine's thread would go on to, and
	// waits for the threads that they started, such as the login check, as the game waits for its answer.
	static void idle() {
		// The looper is idled before the joins and not after them, so work that a joined thread
		// posts here waits for the next idle.
		shadowOf(Looper.getMainLooper()).idle();
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (!threads.contains(thread)) {
				try {
					// Waits at most 15 s per thread. A thread still running after that is in the
					// next snapshot and is not waited for again.
					thread.join(15000);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
		threads = Thread.getAllStackTraces().keySet();
	}

	/**
	 * Makes the calls, runs the main looper after them as the engine would, and gives what they
	 * printed.
	 */
	static String printedBy(Runnable calls) {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Every thread's prints go to this buffer until System.out is restored.
		System.setOut(new PrintStream(out, true));
		try {
			calls.run();
			idle();
		} finally {
			// Restored even when a call throws.
			System.setOut(console);
		}
		return out.toString();
	}

	@Test
	public void start() throws Exception {
		startApp();
		System.out.println("AppActivity up");
		AlertDialog printed = null;
		int toasts = ShadowToast.shownToastCount();
		// Calls are split on ";" and words on whitespace, and empty entries are skipped.
		// "getServerName 1; getVersion" runs getServerName(1), then getVersion().
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split("\\s+");
			if (words[0].isEmpty())
				continue;
			// The method is picked by name and argument count only; among same-count overloads,
			// the last one returned by getMethods wins.
			Method method = null;
			for (Method m : JniHelper.class.getMethods())
				if (m.getName().equals(words[0]) && m.getParameterCount() == words.length - 1)
					method = m;
			Object[] args = new Object[words.length - 1];
			for (int i = 0; i < args.length; i++)
				args[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.valueOf(words[i + 1]) : words[i + 1];
			Object result = method.invoke(null, args);
			idle();
			System.out.println("> " + call.trim() + (method.getReturnType() == void.class ? "" : " = " + result));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Each dialog is printed once, and only while it is showing.
			if (dialog != null && dialog.isShowing() && dialog != printed) {
				printed = dialog;
				System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
			}
			// Several toasts from one call print only the latest.
			if (ShadowToast.shownToastCount() > toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
	}
}
