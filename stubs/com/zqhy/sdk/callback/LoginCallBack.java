// Stand-in for the channel sign-in SDK (com.zqhy.sdk): no channel server is reached here.
package com.zqhy.sdk.callback;

public interface LoginCallBack {
	void onLoginSuccess(String uid, String userName, String token);

	void onLoginFailure(String message);

	void onLoginCancel();
}
