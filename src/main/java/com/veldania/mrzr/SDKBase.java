/*
 * Base contract for a platform SDK: init stores the activity and then delegates to sdkInit, and
 * subclasses supply the login, logout, exit, purchase and lifecycle hooks.
 */
package com.veldania.mrzr;

import android.app.Activity;
import android.os.Bundle;

public abstract class SDKBase {

	protected Activity mainActivity;
	
	public void init(Activity activity, Bundle savedInstanceState) {
		// Set before sdkInit so that subclass initialisation can already use mainActivity.
		mainActivity = activity;
		sdkInit(savedInstanceState);
	}
	
	//sdk初始化接口
	public abstract void sdkInit(Bundle savedInstanceState);
	
	//登陆接口
	public abstract void doLogin(final int loginType);
	
	//登出操作
	public abstract void Logout();
	
	//退出游戏时的接口
	public abstract void ExitApp();
	
	//游戏支付接口
	public abstract void IAP(final int tie, String strparams);
	
	//生命周期回调
	public abstract void onPause();
	public abstract void onResume();
	public abstract void onStop();
	public abstract void onDestroy();
}
