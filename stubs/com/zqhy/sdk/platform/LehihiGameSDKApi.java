// Stand-in for the channel sign-in SDK (com.zqhy.sdk): no channel server is reached here.
// Signs in the account named by the setting lehihi.account (default "player"), with a new token
// for each login; prints each role report and answers it as taken.
package com.zqhy.sdk.platform;

import android.app.Activity;

import com.zqhy.sdk.callback.GameDataReFreshCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.model.GameDataParams;

import java.util.UUID;

public class LehihiGameSDKApi {

	private static final LehihiGameSDKApi instance = new LehihiGameSDKApi();

	public static LehihiGameSDKApi getInstance() {
		return instance;
	}

	public void login(Activity activity, LoginCallBack callBack) {
		String account = System.getProperty("lehihi.account", "player");
		if (account.isEmpty()) {
			callBack.onLoginFailure("no account to sign in");
			return;
		}
		callBack.onLoginSuccess(account, account, UUID.randomUUID().toString());
	}

	public void reFreshGameData(Activity activity, GameDataParams params, GameDataReFreshCallBack callBack) {
		System.out.println("reFreshGameData: " + params);
		callBack.reFreshOk();
	}
}
