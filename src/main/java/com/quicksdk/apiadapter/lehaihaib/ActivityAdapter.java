/*
 * Holds the shared log tag under which SdkAdapter writes this channel adapter's errors.
 */
package com.quicksdk.apiadapter.lehaihaib;

public class ActivityAdapter {
	public static String logTag = "quicksdk.lehaihaib";
}
