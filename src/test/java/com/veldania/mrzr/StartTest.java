/*
 * Checks that startup reaches a running game activity that reports the manifest's values, and that
 * the Umeng session is recorded in shared preferences between resume and pause.
 */
package com.veldania.mrzr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.cocos2dx.javascript.jni.JniHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashEndsInTheRunningGameThatGivesTheManifestVersion() throws Exception {
		AppActivity app = Launch.startApp();

		// The splash finishes itself after handing over, while the game activity stays up with its
		// GL view focused.
		assertTrue(Launch.splash.isFinishing());
		assertFalse(app.isFinishing());
		assertTrue(app.getWindow().getDecorView().findFocus() instanceof MyGLSurfaceView);
		// Version 1.0.0 and channel name studio are read at run time. The WeChat check is false in
		// this Robolectric run.
		assertEquals("1.0.0", JniHelper.getVersion());
		assertEquals("studio", JniHelper.getChannelName());
		assertFalse(JniHelper.isWXInstalled());
	}

	@Test
	public void umengSessionRunsFromResumeToPause() throws Exception {
		// The maker's Umeng key is not shipped: the test gives the app one, as its manifest would.
		Context context = RuntimeEnvironment.getApplication();
		// The package info is changed and then installed again through the shadow package manager
		// so that later lookups see the metadata.
		PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		info.applicationInfo.metaData = new Bundle();
		info.applicationInfo.metaData.putString("UMENG_APPKEY", "000000000000000000000000");
		shadowOf(context.getPackageManager()).installPackage(info);

		// Only setup and pause are run. The session may be written later, so the loop below polls
		// up to 100 times every 50 ms, about 5 seconds.
		Robolectric.buildActivity(AppActivity.class).setup().pause();

		SharedPreferences session = context.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
		for (int i = 0; i < 100 && !session.getString("activities", "").contains("AppActivity"); i++)
			Thread.sleep(50);
		assertTrue(session.getString("activities", "").contains("AppActivity"));
		assertFalse(session.getString("session_id", "").isEmpty());
	}
}
