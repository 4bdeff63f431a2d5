// Stand-in for the channel sign-in SDK (com.zqhy.sdk): no channel server is reached here.
// Keeps whether the float window is shown.
package com.zqhy.sdk.ui;

import android.content.Context;

public class FloatWindowManager {

	private static final FloatWindowManager instance = new FloatWindowManager();
	private boolean created;
	private boolean shown;

	public static FloatWindowManager getInstance(Context context) {
		return instance;
	}

	public void createFloat() {
		created = true;
	}

	public void showFloat() {
		shown = created;
		System.out.println("float window shown: " + shown);
	}

	public void hideFloat() {
		shown = false;
		System.out.println("float window shown: " + shown);
	}
}
