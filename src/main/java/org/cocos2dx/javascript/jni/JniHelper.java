/*
 * Static bridge between script-side calls and the Android activity. Most methods either return a
 * cached static value or post a Message with a what code to the Handler given to init, so the work
 * runs on that handler's thread. SetUserData stores the role fields in static members before
 * posting SetUserInfo, making those members the state shared between caller and handler. Server
 * lists and other tunables come from Umeng online config parameters, parsed as integers with 0 as
 * fallback. init must run before any method that posts a message.
 */
package org.cocos2dx.javascript.jni;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.veldania.mrzr.AppActivity;
import com.umeng.onlineconfig.OnlineConfigAgent;

public class JniHelper
{
	
	public static String quickChannel = "";
	
	/**
	 * Role data filled by SetUserData; Type holds the normalized event name and ChangeTime the
	 * call time in whole seconds.
	 */
	public static String 	UserName;
	public static String 	UserId;
	public static String 	Type;
	public static int 		UserLevel;
	public static String 	UserPartyName;
	public static String 	UserServerName;
	public static int 		UserVIP;
	public static int 		UserBalance;
	public static int 		ServerId;
	public static long 		RoleCreatetime;
	public static String 	ChangeTime;
	public static int 		LoginType;
	public static String 	ServerAddr;
	
	public static boolean WXInstalled;
	public static boolean QQInstalled;
	
	/**
	 * Read back by hasLogged, isLogin and getLogoutStatus.
	 */
	public static int LoginStatus 	 = 0;
	public static int PPLogin   	 = 1;
	public static int logoutStatus 	 = 0;
	public static boolean  islogin 	 = false;
	public static String ChannelId 	 = "";

	/**
	 * Message what codes for the handler. The values 0x00 to 0x02 are instead the nParam selectors
	 * of SystemCall, where JniInvokeUrl leads to an OpenUrl message.
	 */
	public static final int BaseTag 		= 0xff;
	public static final int JniInvokeUrl 	= 0x00;
	public static final int JniChannelId 	= 0x01;
	public static final int JniChannelName = 0x02;
	public static final int IAP 			= 0x100;
	public static final int RateMe 		= 0x101;
	public static final int ExitApp 		= 0x102;
	public static final int ToastMsg 		= 0x103;
	public static final int OpenUrl 		= 0x104;
	public static final int Landscape 		= 0x105;
	public static final int Portrait 		= 0x106;
	public static final int ChangeAccount 	= 0x107;
	public static final int SetUserInfo 	= 0x108;
	public static final int Login 			= 0x10f;
	
	public static int VersionCode;
	public static String VersionName;
	public static String PackageName;
	public static String PartyName;
	public static String path;
	/**
	 * Null until init runs; every posting method calls obtainMessage on it, so calling one earlier
	 * throws NullPointerException.
	 */
	private static Handler mHandler;
	
	public static void init(Handler handler)
	{
		mHandler = handler;
	}

	public static String getVersion() 
	{
		Log.i("JniHelper","getVersion is invoked. VersionName = " + VersionName);
		System.out.println("getVersion:" + VersionName);
		return VersionName;
	}
	
	/**
	 * Clears UserId and records LoginType before posting Login with the type in arg1.
	 */
	public static void loginWithType(int logintype) {	
		System.out.println("Login:"+logintype);
		UserId = "";
		LoginType = logintype;
		Message msg = mHandler.obtainMessage();
		msg.what = Login;
		msg.arg1 = logintype;
		msg.sendToTarget();
	}
	public static int getLogoutStatus(){
		
		return logoutStatus;
	}
	
	/**
	 * Returns the channel ID, the same value SystemCall gives for JniChannelId.
	 */
	public static String getUserId(){
		System.out.println("getChannelID");
		System.out.println("ChannelID="+ ChannelId);
		return ChannelId;
	}
	
	public static boolean isWXInstalled()
	{
		System.out.println("isWXInstalled:"+ WXInstalled);
		return WXInstalled;
	}
	
	public static boolean isQQInstalled()
	{
		System.out.println("isQQInstalled:" + QQInstalled);
		return QQInstalled;
	}
	
	public static void InAppPurchase(int tie, int payway, String params) 
	{
		System.out.println("InAppPurchase:" + tie + ",payway:"+ payway + ",params:" + params);
		// The purchase goes straight to AppActivity.IAP on the calling thread, not through the
		// handler.
		AppActivity.IAP(tie, payway, params);
	}

	/**
	 * Clears UserId and posts ChangeAccount; LoginType and the other role fields keep their
	 * values.
	 */
	public static void logOut() {
		System.out.println("changeAccount");
		UserId = "";
		Message msg = mHandler.obtainMessage();
		msg.what = ChangeAccount;
		msg.sendToTarget();
	}
	
	/**
	 * createTime is expected to hold at least 10 characters. Only the first 10 are parsed, for
	 * example "1700000000123" gives 1700000000.
	 */
	public static void SetUserData(String name, String userid, int level, int vip, int balance, int serverid, String servername, String partyname, String createTime,String type) 
	{
		Log.v("JniHelper","SetUserData invoked");
		System.out.println("SetUserData");
		UserName 		= name;
		UserId 			= userid;
		UserLevel 		= level;
		UserVIP 		= vip;
		UserBalance 	= balance;
		UserServerName 	= servername;
		ServerId 		= serverid;
		UserPartyName 	= partyname;
		RoleCreatetime 	= Long.valueOf(createTime.substring(0, 10));
		System.out.println("UserName="+UserName+",UserId="+UserId+",UserLevel="+UserLevel+",UserVIP="+UserVIP
				+",UserBalance="+UserBalance+",UserServerName="+UserServerName+",ServerId="+ServerId+",UserPartyName="+UserPartyName
				+",RoleCreatetime="+ RoleCreatetime+",type="+type);
		// Drops the last three digits of the millisecond clock to get seconds as a string, for
		// example 1712345678901 becomes "1712345678".
		long timestamp 	= System.currentTimeMillis();
		int length 		= String.valueOf(timestamp).length();
		ChangeTime 		= String.valueOf(timestamp).substring(0, length-3);
		
		// Only the exact values createRole and levelUp are lowercased; any other type is stored
		// unchanged, and a null type throws NullPointerException.
		if(type.equals("createRole")){
			type="createrole";
		}else if(type.equals("levelUp")){
			type="levelup";
		}
		Type = type;
		
		Message msg = mHandler.obtainMessage();
		msg.what = SetUserInfo;
		// Only the user name goes into the Bundle. The handler reads the role from the static
		// members set above.
		msg.getData().putString("username", UserName);
		msg.sendToTarget();
	}
	
	public static boolean isLogin(){
		return islogin;
	}
	public static int hasLogged()
	{
		return LoginStatus;
	}
	
	public static String getChannelName(){
		System.out.println("getChannelName");
		return "studio";
	}

	public static String getNickname(){
		return "";
	}
	
	public static int getSex(){
		return 0;
	}
	
	public static String getCountry(){
		return "";
	}
	
	public static String getHeadImgUrl(){
		return "";
	}

	//退出APP
	public static void ExitApp()
	{
		// Like rateMe and the orientation methods, only posts its code with no data.
		Message msg = mHandler.obtainMessage();
		msg.what 	= ExitApp;
		msg.sendToTarget();
	}

	//系统调用
	public static String SystemCall(int nParam, String strParam) 
	{
		String ret = "";
		// JniInvokeUrl posts strParam under the key msg with OpenUrl and returns an empty string,
		// JniChannelId returns ChannelId, JniChannelName returns a fixed name, and any other value
		// returns an empty string.
		switch(nParam){
		case JniInvokeUrl:
			Message msg = mHandler.obtainMessage();
			msg.what 	= OpenUrl;
			msg.getData().putString("msg", strParam);
			msg.sendToTarget();
			break;
		case JniChannelId:
			Log.i("SystemCall","nParam = " + nParam + ", strParam = " + strParam + ", Id360 = " + ChannelId);
			ret = ChannelId;
			break;
		case JniChannelName:
			ret = "pp";
			break;			
			
		default:
			break;
		}
		return ret;
	}
	
	//好评
	public static void rateMe() 
	{
		System.out.println("rateMe");
       	Message msg = mHandler.obtainMessage();
       	msg.what 	= RateMe;
       	msg.sendToTarget();
	}
	
	public static void share() 
	{
		System.out.println("JniHelper share");
	}

	//获取服务器的数量
	public static int getServerNum(){
		// An empty value or a non-integer such as "3a" yields 0. A null value also yields 0,
		// because Integer.parseInt throws NumberFormatException for null.
		int ret = 0;
		Log.i("JniHelper","getServerNum  called");
		String servernum = OnlineConfigAgent.getInstance().getConfigParams(AppActivity.sContext, "servernum");
		if(!"".equals(servernum)){
			try{
				ret = Integer.parseInt(servernum);
			}catch(NumberFormatException e){
				System.out.println("格式错误");
			}
		}
		return ret;
	}
	
	public static int getServerStatus(int index){
		int ret = 0;
		// The key is serverstatus plus the index, so index 2 reads serverstatus2, with the same 0
		// fallback as getServerNum.
		String strSvrStatus = OnlineConfigAgent.getInstance().getConfigParams(AppActivity.sContext, "serverstatus" + index);
		if(!"".equals(strSvrStatus)){
			try{
				ret = Integer.parseInt(strSvrStatus);
			}catch(NumberFormatException e){
				System.out.println("格式错误");
			}
		}
		return ret;
	}
	
	public static int GetUmengIntValue(String param)
	{
		// Same parse and 0 fallback as getServerNum, for any config key.
		int ret = 0;
		String retStrValue = OnlineConfigAgent.getInstance().getConfigParams(AppActivity.sContext, param);
		if(!"".equals(retStrValue)){
			try{
				ret = Integer.parseInt(retStrValue);
			}catch(NumberFormatException e){
				System.out.println("格式错误");
			}
		}
		
		return ret;
	}
	
	public static String GetUmengStringValue(String param)
	{
		// Returns the raw config value, with no fallback for empty or null.
		return OnlineConfigAgent.getInstance().getConfigParams(AppActivity.sContext, param);
	}
	
	public static String getServerName(int index){
		// The key is servername plus the index, for example servername0; getServerAddress builds
		// serveraddress keys the same way, and both return the raw value.
		String ret = OnlineConfigAgent.getInstance().getConfigParams(AppActivity.sContext, "servername" + index);
		Log.i("JniHelper","server" + index + ", serverName = " + ret);
		return ret;
	}
	
	public static String getServerAddress(int index){
		String ret = OnlineConfigAgent.getInstance().getConfigParams(AppActivity.sContext, "serveraddress" + index);
		Log.i("JniHelper","server" + index + ", svrAddr = " + ret);
		return ret;
	}
	
	public static void changeToLandscape(){
		// Posts Landscape with no data; changeToPortrait below does the same with Portrait.
		Message msg = mHandler.obtainMessage();
		msg.what 	= Landscape;
		msg.sendToTarget();
	}
	
	public static void changeToPortrait(){
		Message msg = mHandler.obtainMessage();
		msg.what 	= Portrait;
		msg.sendToTarget();
	}
}
