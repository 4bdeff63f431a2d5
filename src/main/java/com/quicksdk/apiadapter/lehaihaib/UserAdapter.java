/*
 * Bridges QuickSDK's user interface to the LehihiGameSDKApi platform. Login starts the platform
 * login, and its callback routes to the success, failure or cancel handlers, which forward to the
 * QuickSDK notifiers only when one is registered. A successful login caches a UserInfo, shows the
 * floating window and sets justLoggedIn, which setGameRoleInfo later reads to choose the report
 * op. Logout clears the cached user and hides the float. The adapter is one shared instance
 * reached through getInstance, so userInfo and justLoggedIn are shared by every caller.
 */
package com.quicksdk.apiadapter.lehaihaib;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.zqhy.sdk.callback.GameDataReFreshCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.model.GameDataParams;
import com.zqhy.sdk.platform.LehihiGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

public class UserAdapter implements IUserAdapter {

	/**
	 * Set by loginSuccessed or switchAccountSuccessed and cleared by logout, so getUserInfo
	 * returns null until a login succeeds.
	 */
	private UserInfo userInfo = null;
	
	private String logTag=ActivityAdapter.logTag;

	/**
	 * The holder class loads only when getInstance first runs, and JVM class initialization
	 * creates exactly one UserAdapter even with concurrent callers.
	 */
	private static class AdapterHolder{
    	static UserAdapter instance = new UserAdapter();
    	private AdapterHolder(){}
    }
	public static UserAdapter getInstance() {
        return AdapterHolder.instance;
    }
	
	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}
	
	/**
	 * Cleared at the start of every login and set after a successful one; setGameRoleInfo consumes
	 * it, so only the first non-refresh role report after a login is sent as op 1.
	 */
	boolean  justLoggedIn;
	@Override
	public void login(final Activity activity) {
		Log.d(logTag, "login");
		justLoggedIn=false;
		try {
			// Exceptions thrown while starting the platform login are reported to ExCollector and
			// become a login failure; failures inside the platform arrive through onLoginFailure
			// instead.
			LehihiGameSDKApi.getInstance().login(activity, new LoginCallBack() {
				@Override
				public void onLoginSuccess(String uid, String token1,
						String token2) {
					loginSuccessed(activity,uid,token1,token2);
					// 创建或显示浮标
					FloatWindowManager.getInstance(activity).createFloat();
					FloatWindowManager.getInstance(activity).showFloat();
					
					justLoggedIn=true;
				}
				@Override
				public void onLoginFailure(String expMessage) {
					loginFailed(expMessage);
				}

				@Override
				public void onLoginCancel() {
					loginCanceled();
				}
			});
		} catch (Exception exception) {
			ExCollector.reportError(exception, ExNode.LOGIN);
			loginFailed(exception);
		}
	}
	public void loginCanceled(){
		Log.d(logTag, "login canceled");
		if(QuickSDK.getInstance().getLoginNotifier()!=null){
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}
	/**
	 * A null message is passed on as an empty string, and the second argument is always empty.
	 */
	public void loginFailed(String expMessage){
		Log.e(logTag, "login failed content："+expMessage);
		if(QuickSDK.getInstance().getLoginNotifier()!=null){
			QuickSDK.getInstance().getLoginNotifier().onFailed(expMessage==null?"":expMessage, "");
		}
	}
	public void loginFailed(Throwable throwable){
		Log.e(logTag, "login failed");
		SdkAdapter.printThrowableInfo(throwable);
		if(QuickSDK.getInstance().getLoginNotifier()!=null){
			QuickSDK.getInstance().getLoginNotifier().onFailed(throwable.getMessage(), "");
		}
	}
	/**
	 * The platform's first token is stored as the user name and the second as the token, then
	 * Connect.login receives this user together with the login notifier.
	 */
	public void loginSuccessed(Activity activity,String uid, String token1,String token2){
		Log.d(logTag, "login successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);// uid：用户唯一标识
		userInfo.setUserName(token1);// 用户名
		userInfo.setToken(token2);// token：用户当前登录token。
		Connect.getInstance().login(activity,userInfo,QuickSDK.getInstance().getLoginNotifier());
	}

	
	@Override
	public void logout(final  Activity activity) {
		Log.d(logTag, "logout");
		try {
			// The cached user is cleared before hiding the float, so it stays cleared even if
			// hideFloat throws and the failure path runs.
			userInfo=null;
			// 移除浮标
			FloatWindowManager.getInstance(activity).hideFloat();
			logoutSuccessed();
		}
		catch (Exception exception) {
			ExCollector.reportError(exception, ExNode.LOGOUT);
			logoutFailed(exception);
		}
	}
	public void logoutFailed(String expMessage){
		Log.e(logTag, "logout failed content："+expMessage);
		if(QuickSDK.getInstance().getLogoutNotifier()!=null){
			QuickSDK.getInstance().getLogoutNotifier().onFailed(expMessage==null?"":expMessage, "");
		}
	}
	public void logoutFailed(Throwable throwable){
		Log.e(logTag, "logout failed");
		SdkAdapter.printThrowableInfo(throwable);
		if(QuickSDK.getInstance().getLogoutNotifier()!=null){
			QuickSDK.getInstance().getLogoutNotifier().onFailed(throwable.getMessage(), "");
		}
	}
	public void logoutSuccessed(){
		Log.d(logTag, "logout successed");
		userInfo = null;
		if(QuickSDK.getInstance().getLogoutNotifier()!=null){
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}


	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo,
			boolean loginRefresh) {
		
		// Expects a completed login, since it reads the cached user's name and token. Server ID,
		// role ID and level must be decimal integer strings, or Integer.parseInt throws
		// NumberFormatException.
		Log.d(logTag, "setGameRoleInfo");
		//缓存
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
		GameDataParams reFreshParams = new GameDataParams();
		UserInfo userInfo = UserAdapter.getInstance().getUserInfo(activity);
		reFreshParams.setServername(userInfo.getUserName());
		reFreshParams.setToken(userInfo.getToken());
		
		reFreshParams.setServerid(Integer.parseInt(CheckGameRoleInfo.getServerID()));
		// Replaces the value set from the user name above, so the server name sent is the cached
		// role's server name.
		reFreshParams.setServername(CheckGameRoleInfo.getServerName()); 
		reFreshParams.setRole_id(Integer.parseInt(CheckGameRoleInfo.getGameRoleID()));
		reFreshParams.setRole_name(CheckGameRoleInfo.getGameRoleName());
		reFreshParams.setGame_level
         (Integer.parseInt(CheckGameRoleInfo.getGameRoleLevel()));
		
		// Example: loginRefresh true gives 0 and leaves the flag alone; right after a login,
		// loginRefresh false gives 1 and clears the flag; any later call with false gives 2.
		int op=0;// 0: 角色拾取 1: 角色创建 2:角色升级
		if(loginRefresh){
			op=0;
		}else{
			if(justLoggedIn){
				justLoggedIn=false;
				op=1;
			}else{
				op=2;
			}
		}
		reFreshParams.setOp(op);
		LehihiGameSDKApi.getInstance().reFreshGameData(activity,reFreshParams,
             new GameDataReFreshCallBack() {
         @Override
         public void reFreshOk() {
         	//角色上报成功
         }
         @Override
         public void reFreshFailure(String expMessage) {
         	//角色上报失败
         }
		}); 
		
	}


	/**
	 * The switch-account handlers mirror the login ones but report to the switch-account notifier,
	 * each only when one is registered.
	 */
	public void switchAccountCanceled() {
		Log.d(logTag, "login canceled");
		if(QuickSDK.getInstance().getSwitchAccountNotifier()!=null){
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
		
	}
	public void switchAccountFailed(String expMessage) {
		Log.e(logTag, "login failed content："+expMessage);
		if(QuickSDK.getInstance().getSwitchAccountNotifier()!=null){
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(expMessage==null?"":expMessage, "");
		}
	}
	
	public void switchAccountSuccessed(Activity activity, String uid,
			String token1, String token2) {
		Log.d(logTag, "switchAccount successed");
		// Builds the cached user the same way as loginSuccessed, but leaves justLoggedIn and the
		// float untouched.
		userInfo = new UserInfo();
		userInfo.setUID(uid);// uid：用户唯一标识
		userInfo.setUserName(token1);// 用户名
		userInfo.setToken(token2);// token：用户当前登录token。
		Connect.getInstance().login(activity,userInfo,QuickSDK.getInstance().getSwitchAccountNotifier());
		
	}

}
