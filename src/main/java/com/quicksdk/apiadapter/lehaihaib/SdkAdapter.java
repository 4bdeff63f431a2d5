/*
 * Logs a throwable with its stack trace, at error level, under the adapter's log tag.
 */
package com.quicksdk.apiadapter.lehaihaib;

import android.util.Log;

public class SdkAdapter {
	public static void printThrowableInfo(Throwable throwable) {
		Log.e(ActivityAdapter.logTag, "throwable", throwable);
	}
}
