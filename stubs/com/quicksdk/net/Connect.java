// Stand-in for the QuickSDK sign-in and billing aggregator: no SDK or server is reached here.
// QuickSDK's own check of a channel login: it answers the given notifier with success.
package com.quicksdk.net;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {

	private static final Connect instance = new Connect();

	public static Connect getInstance() {
		return instance;
	}

	public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
		notifier.onSuccess(userInfo);
	}
}
