// Stand-in for the QuickSDK sign-in and billing aggregator: no SDK or server is reached here.
// The channel type comes from the setting quicksdk.channel (default 0); no extra function is supported.
package com.quicksdk;

import android.app.Activity;

public class Extend {

	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return Integer.getInteger("quicksdk.channel", 0);
	}

	public boolean isFunctionSupported(int functionType) {
		return false;
	}

	public void callFunction(Activity activity, int functionType) {
	}
}
