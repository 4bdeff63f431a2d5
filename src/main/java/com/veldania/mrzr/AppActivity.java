/*
 * Runs the Cocos2d-x game's main activity and connects it to QuickSDK channel login, payment and
 * exit, and to Umeng analytics. onCreate starts analytics and gives mHandler to JniHelper, so
 * script-side requests arrive as Messages handled on the main thread. It then copies package
 * version data into JniHelper statics and registers the QuickSDK notifiers before initialising Sdk
 * and the SDKBase instance. Login and account-switch callbacks check the channel token against a
 * login URL on a worker thread and publish the result through JniHelper's static login fields.
 * Lifecycle callbacks are forwarded to Sdk and, when set, to sdkInstance, with isAppForeground
 * gating its resume.
 */
package com.veldania.mrzr;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.List;
import java.util.Random;

import org.cocos2dx.javascript.jni.JniHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity{
	
	/**
	 * Set to the running activity in onCreate so static code can reach it: the Toast and exit
	 * dialogs use sContext, and IAP passes activity to the payment call.
	 */
	public   static Context sContext = null;  
    /**
     * Null until initSDK runs at the end of onCreate; ExitApp chooses its dialog path by whether
     * this is set.
     */
    private static SDKBase sdkInstance = null;    //sdk 实例
    public static Activity activity;
	private static AppActivity instance = null;
	private static  String saveName="Heroes2_data";
	
	/**
	 * Values written to JniHelper.LoginStatus: none after logout or account change, success after
	 * the server check passes, failure otherwise.
	 */
	private static int  Login_None=0;
	private static int  Login_Ing=1;
	private static int  Login_Succ=2;
	private static int  Login_Fail=3;
	 
	private int first = 0;
	/**
	 * Cleared in onStop only when no foreground process of this package remains, so onResume
	 * resumes sdkInstance after real backgrounding rather than after every pause.
	 */
	private boolean isAppForeground = true; 
	static String hostIPAdress = "0.0.0.0";
	
    public synchronized static AppActivity getInstance() {
    	if(instance==null)
    	{
    		instance=new AppActivity();
    	}
		return instance;
    } 

	/**
	 * Called last in onCreate, after the QuickSDK notifiers and Sdk init, and passes the saved
	 * state on to the SDKBase implementation.
	 */
	private void initSDK(Bundle savedInstanceState)
	{
		sdkInstance = new SDK_official();
		sdkInstance.init(this, savedInstanceState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);

		UMGameAgent.init(this);
		MobclickAgent.setSessionContinueMillis(100);
		OnlineConfigAgent.getInstance().updateOnlineConfig(AppActivity.this);

		// From here on, script-side calls can post messages that handleMessage runs on the main
		// thread.
		JniHelper.init(mHandler);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Immersive sticky full-screen; onResume sets the same flags again.
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_FULLSCREEN |
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		getWindow().getDecorView().setSystemUiVisibility(uiOptions);

		sContext = this;
		activity = this;

		// If the package lookup fails, the JniHelper version fields keep their earlier values and
		// startup continues.
		try {
			PackageInfo pi=getPackageManager().getPackageInfo(getPackageName(), 0);
			JniHelper.VersionName = pi.versionName;
			JniHelper.VersionCode = pi.versionCode;
			JniHelper.PackageName = pi.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Notifiers are registered before Sdk.init, so the init result and later login callbacks
		// already have listeners when they fire.
		QuickSDK.getInstance().setIsLandScape(true);
		initQkNotifiers();
		Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
		Sdk.getInstance().onCreate(this);
		initSDK(savedInstanceState);
	}

	private void initQkNotifiers() {
		// The host comes from the system property logincheck.host, with a default; each request
		// appends ChannelUserId and Token to this query prefix.
		final String Login_Url="http://"+System.getProperty("logincheck.host", "203.0.113.10")+"/heroes2/quick/logincheck.php?";

		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onFailed(String msg, String tag) {
				System.out.println("###init fail");
			}
		}).setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(final UserInfo userInfo) {
				// The channel name is recorded at once, but the login state is only set after the
				// server check in the thread below.
				JniHelper.logoutStatus=0;
				int Channel=Extend.getInstance().getChannelType();
				System.out.println("#####getChannelId="+Channel+",getChannelUserId="+userInfo.getUID());

				// Unknown channel ids come back as the id in decimal text.
				String ChannelName=ChannelHelper.ChannelName(Channel);
				JniHelper.quickChannel=ChannelName;

				String token=userInfo.getToken();
				String channelUserId=userInfo.getUID();
				
				// The check runs off the main thread, and LoginStatus keeps its earlier value
				// until it finishes.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// UTF-8 URL encoding keeps characters such as & or = in the id or
							// token from splitting the query.
							String useridcode = java.net.URLEncoder.encode(channelUserId, "UTF-8"); 
							String tokencode = java.net.URLEncoder.encode(token, "UTF-8");
							String url = Login_Url+"ChannelUserId="+useridcode+"&Token="+tokencode;
							// This policy applies only to the current worker thread.
							StrictMode.ThreadPolicy policy = 
							new StrictMode.ThreadPolicy.Builder().permitAll().build(); 
							StrictMode.setThreadPolicy(policy);
							// Only the exact reply "success" counts as a login; any other reply,
							// or any exception while encoding or posting, sets failure.
							String state = WebUtil.postData(url, 5000);
							if(state.equals("success"))
							{
								System.out.println("#####channel:"+ChannelName+",getChannelUserId:"+channelUserId);
								// For example, channel type 0 with uid "123" gives "quick_123".
								JniHelper.ChannelId=ChannelName+"_"+userInfo.getUID();
								JniHelper.islogin = true;
								JniHelper.LoginStatus = Login_Succ;
								System.out.println("####登录成功");
							}
							else
							{
								JniHelper.islogin = false;
								JniHelper.LoginStatus = Login_Fail;
							}
						} catch (Exception e) {
							e.printStackTrace();
							JniHelper.islogin = false;
							JniHelper.LoginStatus = Login_Fail;
						}
					}
				}).start();
				
			}

			@Override
			public void onFailed(String msg, String arg1) {
				// onCancel below leaves the login state unchanged.
				System.out.println("####login fail msg="+msg);
				JniHelper.islogin = false;
				JniHelper.LoginStatus = Login_Fail;
			}

			@Override
			public void onCancel() {
				System.out.println("####login cancel");
			}
		}).setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				System.out.println("#####Logout");
				// Logout clears identity and status, then restarts the script-side game through
				// the JS bridge.
				JniHelper.logoutStatus=1;
				JniHelper.ChannelId="";
				JniHelper.UserId="";
				JniHelper.LoginStatus = Login_None;
				JniHelper.islogin = false;
				Cocos2dxJavascriptJavaBridge.evalString("cc.game.restart();");
			}

			@Override
			public void onFailed(String msg, String arg1) {
				System.out.println("####logout fail msg="+msg);
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(final UserInfo userInfo) {
				// The switch first does the same reset and restart as logout, then runs the same
				// verification as login for the new user; logoutStatus ends at 0.
				JniHelper.logoutStatus=1;
				JniHelper.ChannelId="";
				JniHelper.UserId="";
				JniHelper.LoginStatus = Login_None;
				JniHelper.islogin = false;
				Cocos2dxJavascriptJavaBridge.evalString("cc.game.restart();");

				JniHelper.logoutStatus=0;
				int Channel=Extend.getInstance().getChannelType();
				System.out.println("#####getChannelId="+Channel+",getChannelUserId="+userInfo.getUID());

				String ChannelName=ChannelHelper.ChannelName(Channel);
				JniHelper.quickChannel=ChannelName;

				String token=userInfo.getToken();
				String channelUserId=userInfo.getUID();
				
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							String useridcode = java.net.URLEncoder.encode(channelUserId, "UTF-8"); 
							String tokencode = java.net.URLEncoder.encode(token, "UTF-8");
							String url = Login_Url+"ChannelUserId="+useridcode+"&Token="+tokencode;
							StrictMode.ThreadPolicy policy = 
							new StrictMode.ThreadPolicy.Builder().permitAll().build(); 
							StrictMode.setThreadPolicy(policy);
							String state = WebUtil.postData(url, 5000);
							if(state.equals("success"))
							{
								System.out.println("#####channel:"+ChannelName+",getChannelUserId:"+channelUserId);
								JniHelper.ChannelId=ChannelName+"_"+userInfo.getUID();
								JniHelper.islogin = true;
								JniHelper.LoginStatus = Login_Succ;
								System.out.println("####登录成功");
							}
							else
							{
								JniHelper.islogin = false;
								JniHelper.LoginStatus = Login_Fail;
							}
						} catch (Exception e) {
							e.printStackTrace();
							JniHelper.islogin = false;
							JniHelper.LoginStatus = Login_Fail;
						}
					}
				}).start();
 
			}

			@Override
			public void onFailed(String msg, String arg1) {
				System.out.println("####swich fail msg="+msg);
			}

			@Override
			public void onCancel() {
				System.out.println("####swich cancel");
			}
		}).setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				// Payment results are only logged here and change no game state.
				System.out.println("###pay success");
			}

			@Override
			public void onFailed(String cpOrderID, String msg, String arg2) {
				System.out.println("####pay fail msg="+msg);
			}

			@Override
			public void onCancel(String cpOrderID) {
				System.out.println("####pay cancel");
			}
		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				System.out.println("###exit success");
				// The app ends only when the SDK reports exit success; on failure it keeps
				// running.
				MyApplication.getInstance().exit();
			}

			@Override
			public void onFailed(String msg, String arg1) {
				System.out.println("####exit fail msg="+msg);
			}
		});
	}


    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
	    Cocos2dxGLSurfaceView glSurfaceView = new MyGLSurfaceView(this);
        // When the fourth GL context attribute is above zero, the surface format is made
        // translucent before the EGL config chooser is set.
        if (mGLContextAttrs[3] > 0) {
        	glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
			}
		Cocos2dxEGLConfigChooser chooser = new Cocos2dxEGLConfigChooser(mGLContextAttrs);
		glSurfaceView.setEGLConfigChooser(chooser);
        return glSurfaceView;
    }
    
    /**
     * Returns true when connected; otherwise it shows a dialog offering settings or exit and
     * returns false at once, without waiting for the choice.
     */
    public  boolean checkNetwork()  
    {    	
    	boolean result=true;
    	
    	if(!isNetworkAvailable(this))
    	{
    		AlertDialog.Builder ab=new AlertDialog.Builder(this);
    		ab.setMessage("网络未连接,请设置网络");
    		ab.setPositiveButton("设置", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
				    Intent intent = new Intent("android.settings.SETTINGS");
					AppActivity.this.startActivityForResult(intent, 0);
				}
			}	);
    		
    		ab.setNegativeButton("退出", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					System.exit(0);
				}
			});
    		ab.show();
    		result=false;
    	}
    	
    	return result;
    } 
    
    /**
     * A missing active network counts as unavailable, as does any state other than CONNECTED.
     */
    public static boolean isNetworkAvailable(Context context) {  
        ConnectivityManager cm = (ConnectivityManager) context  
                .getSystemService(Context.CONNECTIVITY_SERVICE);  
        NetworkInfo info = cm.getActiveNetworkInfo();  
        return info != null && info.getState() == NetworkInfo.State.CONNECTED;   
    }  
    
    /**
     * Treats cancelling a dialog as a Back key press on the given activity, passing a null event.
     */
    public static class AlixOnCancelListener implements DialogInterface.OnCancelListener {
        Activity mcontext;
        public AlixOnCancelListener(Activity context) {
        	mcontext = context;
        }
        @Override
    	public void onCancel(DialogInterface dialog) {
        	mcontext.onKeyDown(KeyEvent.KEYCODE_BACK,null);
        }
    }
    
    
    /**
     * Dispatches JniHelper message codes; payloads come from static JniHelper fields or from the
     * "msg" key of the message bundle.
     */
    private Handler mHandler = new Handler(){
    	@Override
    	public void handleMessage(Message msg) {
    		switch(msg.what)
    		{  	    		
	    		case JniHelper.RateMe:
	    		{
	    			 rateMe();
	    			break;
	    		}
	    		case JniHelper.ExitApp:
	    		{
	    			ExitApp();
	    			break;
	    		}
	    		case JniHelper.ToastMsg:
	    		{
	    			final String toastInfo = msg.getData().getString("msg");
	    	    	Toast toast = Toast.makeText(sContext, toastInfo, Toast.LENGTH_SHORT);
	    	    	toast.show();
	    			break;
	    		}
	    		case JniHelper.OpenUrl:
	    		{
	    			// The URL is read from the same "msg" bundle key as the toast text and opened
	    			// with a VIEW intent.
	    			String url = msg.getData().getString("msg");
	    			Intent intent = new Intent();        
	    			intent.setAction("android.intent.action.VIEW");    
	    			Uri content_url = Uri.parse(url);   
	    			intent.setData(content_url);  
	    			startActivity(intent);
	    			break;
	    		}
				case JniHelper.Landscape:
				{
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					break;
				}
				case JniHelper.Portrait:
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					break;
    			// Clears the stored identifiers, then asks the SDK to log out; the LogoutNotifier
    			// then resets the state and restarts the game.
    			case JniHelper.ChangeAccount:
    			{
					JniHelper.ChannelId="";
					JniHelper.UserId="";
					JniHelper.PPLogin=0;
					JniHelper.LoginStatus = Login_None;

					User.getInstance().logout(AppActivity.this);
	    			break;
    			}
    		    case JniHelper.SetUserInfo:
    		    	
    		    	// Builds the role record from JniHelper statics, with numbers turned into
    		    	// strings by concatenation.
    		    	GameRoleInfo myGameRole = new GameRoleInfo();
    		    	  
    		    	myGameRole.setServerID(""+JniHelper.ServerId);
    		    	myGameRole.setServerName(JniHelper.UserServerName);
    		    	myGameRole.setGameRoleName(JniHelper.UserName);
    		    	myGameRole.setGameRoleID(JniHelper.UserId);
    		    	myGameRole.setGameUserLevel(""+JniHelper.UserLevel);
    		    	myGameRole.setVipLevel("1");
    		    	myGameRole.setGameBalance(""+JniHelper.UserBalance);
    		        myGameRole.setPartyName("无帮派");
    		        
    		        // Two channel names also receive the role creation time, and one other channel
    		        // name gets a set of fixed placeholder party and profession fields.
    		        if(JniHelper.quickChannel.equals("uc") || JniHelper.quickChannel.equals("dangle"))
    		        {
    		        	myGameRole.setRoleCreateTime(""+JniHelper.RoleCreatetime);
    		        }
    		        
    		        if(JniHelper.quickChannel.equals("360"))
    		        {
    		        	myGameRole.setPartyId("0");
    		        	myGameRole.setGameRoleGender("无");
    		        	myGameRole.setGameRolePower("38");
    		        	myGameRole.setPartyRoleId("0");
    		        	myGameRole.setPartyRoleName("无");
    		        	myGameRole.setProfessionId("0");
    		        	myGameRole.setProfession("无");
    		        	myGameRole.setFriendlist("无");
    		        }
    		        
    		        // The third argument is true only when JniHelper.Type is "createrole", and
    		        // false for every other type.
    		        if(JniHelper.Type.equals("createrole"))
    		        {
    		        	User.getInstance().setGameRoleInfo(AppActivity.this, myGameRole, true);
    		        }
    		        else
    		        {
    		        	 
    		        	User.getInstance().setGameRoleInfo(AppActivity.this, myGameRole, false); 
    		        }
    		        break;
    		    case JniHelper.Login:
    		    	
    		    	User.getInstance().login(AppActivity.this);
    		    	
    		    	break;
    		
    		}
    	}
    	};
    

    @Override
    protected void onResume() {
        super.onResume();

		UMGameAgent.onResume(this);
		MobclickAgent.onResume(this);
		Sdk.getInstance().onResume(this);
		// Channel extension function 103 is called on resume and 104 on pause, each only if the
		// channel supports it.
		if (Extend.getInstance().isFunctionSupported(103))
			Extend.getInstance().callFunction(this, 103);

		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
					View.SYSTEM_UI_FLAG_FULLSCREEN |
					View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		getWindow().getDecorView().setSystemUiVisibility(uiOptions);

		// sdkInstance resumes only after onStop saw the app leave the foreground, while onPause
		// below forwards every pause.
		if (!isAppForeground) {
			if (sdkInstance != null)
				sdkInstance.onResume();
			isAppForeground = true;
		}
    }

    @Override
    protected void onPause() {
        super.onPause();

		UMGameAgent.onPause(this);
		MobclickAgent.onPause(this);
		Sdk.getInstance().onPause(this);
		if (Extend.getInstance().isFunctionSupported(104))
			Extend.getInstance().callFunction(this, 104);
        if(sdkInstance != null)
    		sdkInstance.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

		Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

		Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

		Sdk.getInstance().onStop(this);
    	// Checked after the stop: if another activity of this package is still in the foreground,
    	// sdkInstance is not stopped and the flag stays true.
    	if (!isAppOnForeground() ) {  
    		isAppForeground = false;
    		if(sdkInstance != null)
        		sdkInstance.onStop();
    	}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

		Sdk.getInstance().onDestroy(this);
  		if(sdkInstance != null){
  			sdkInstance.onDestroy();
  		}
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

		Sdk.getInstance().onNewIntent(intent);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

    /**
     * Scans running processes for one whose name equals the package name and whose importance is
     * IMPORTANCE_FOREGROUND; a null process list gives false.
     */
    public boolean isAppOnForeground() {    

    	    //Returns a list of application processes that are running on the device  
    	  boolean flag=false;
    	    ActivityManager activityManager = (ActivityManager) getApplicationContext()  
    	            .getSystemService(Context.ACTIVITY_SERVICE);  
    	  
    	    String packageName = getApplicationContext().getPackageName();  
    	    List<RunningAppProcessInfo> appProcesses = activityManager  
    	            .getRunningAppProcesses();  
    	    if (appProcesses == null)  
    	        return false;  
    	  
    	    for (RunningAppProcessInfo appProcess : appProcesses) {  
    	        // The name of the process that this object is associated with.  
    	        if (appProcess.processName.equals(packageName)  
    	                && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) { 
    	        	flag=true;
        	        break;
    	        }
    	    }
    	    
            
    	    return flag;
    	}
    
    /**
     * Opens the store page for this package through a market: URI; if no app handles it, the
     * exception is logged and nothing else happens.
     */
    private void rateMe() { 
        Log.d("cocos2d", "rateMe invoked package name = " + getPackageName());
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        try {     
        	Intent it = new Intent("android.intent.action.VIEW", uri);
        	startActivity(it);
        } catch (ActivityNotFoundException e) {
        	e.printStackTrace();
        }
    }
     
    public Handler GetHandler() {
        return mHandler;
    }

 

    /**
     * With sdkInstance set, one channel name always gets this class's confirm dialog. Otherwise,
     * if QuickSDK shows its own exit dialog, Sdk.exit is called directly, and if not, the confirm
     * dialog leads to Sdk.exit. In each of these, ExitNotifier finishes the exit. Without
     * sdkInstance, confirming calls MyApplication.exit directly.
     */
    protected void ExitApp() {
		if (sdkInstance != null) {
			if (JniHelper.quickChannel.equals("xm"))
				new AlertDialog.Builder(AppActivity.sContext).setTitle("退出确认").setMessage("确定退出末日之刃？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Sdk.getInstance().exit(AppActivity.this);
					}
				}).create().show();
			else if (QuickSDK.getInstance().isShowExitDialog()) {
				Sdk.getInstance().exit(AppActivity.activity);
			} else {
				new AlertDialog.Builder(AppActivity.sContext).setTitle("退出确认").setMessage("确定退出末日之刃？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						Sdk.getInstance().exit(AppActivity.this);
					}
				}).create().show();
			}
		} else {
			new AlertDialog.Builder(AppActivity.sContext).setTitle("退出确认").setMessage("确定退出程序？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					MyApplication.getInstance().exit();
				}

			}).create().show();
		}
    }
    
    /**
     * Tiers 1 to 7 map to amounts 6, 30, 68, 98, 198, 328 and 648; any other tier leaves the
     * amount at 0. The count is six times the amount, so tier 3 gives 68 and 408.
     */
    public static void IAP(int tie,int payway,String strparams) {

    	 
    	int money=0;
    	
    	if(tie==1)
    		money=6;
    	else if(tie==2)
    		money=30;
    	else if(tie==3)
    		money=68;
    	else if(tie==4)
    		money=98;
    	else if(tie==5)
    		money=198;
        else if(tie==6)
    		money=328;
        else if(tie==7)
    		money=648;	
    	
    	
    	
    	 
     	        
    	int count=money*6;
    
		// The order id is the current milliseconds followed by ten random lowercase letters or
		// digits.
		String orderid=System.currentTimeMillis()+getRandomString(10);
	    
		String Title="钻石";		 
		 
		// The pass-through string is userId:serverId:tier:strparams:channel, for example
		// "u1:5:3:abc:quick".
		String params=JniHelper.UserId+":"+JniHelper.ServerId+":"+tie+":"+strparams+":"+JniHelper.quickChannel;
		 
		
		System.out.println("#####params="+params);
		 
		GameRoleInfo roleInfo = new GameRoleInfo();                     //当前登录的游戏角色信息
		roleInfo.setServerID(""+JniHelper.ServerId);         //角色所在的服务器ID
		roleInfo.setServerName(JniHelper.UserServerName);	  //角色所在的服务器名称
		roleInfo.setGameRoleName(JniHelper.UserName);      //游戏角色名称
		roleInfo.setGameRoleID(JniHelper.UserId);            //游戏角色ID
		roleInfo.setGameUserLevel(""+JniHelper.UserLevel);              //游戏角色等级
		roleInfo.setVipLevel("1");              //游戏角色VIP等级
		roleInfo.setGameBalance(""+JniHelper.UserBalance);   //游戏角色游戏币数量
		roleInfo.setPartyName("无");    //游戏角色所属帮派
		  
  		OrderInfo orderInfo = new OrderInfo();               //支付订单
  		orderInfo.setCpOrderID(orderid);                        //CP订单号
  		orderInfo.setGoodsName(Title);                     //商品名称
  		orderInfo.setCount(count);                               //购买数量
  		orderInfo.setAmount(money);                           //支付总金额
  		orderInfo.setGoodsID(""+tie);                          //商品ID
  		orderInfo.setExtrasParams(params);                 //透传参数
 
		Payment.getInstance().pay(activity, orderInfo, roleInfo);
	 
    	 
    }
    
    /**
     * Builds the string from characters picked uniformly from 36 lowercase letters and digits; a
     * length of 0 gives an empty string.
     */
    public static  String getRandomString(int length) //length表示生成字符串的长度  
    {   
       String base = "abcdefghijklmnopqrstuvwxyz0123456789";     
       Random random = new Random();     
       StringBuffer sb = new StringBuffer();     
       for (int i = 0; i < length; i++) {     
           int number = random.nextInt(base.length());     
           sb.append(base.charAt(number));     
       }     
       return sb.toString(); 
    }
     
    
    /**
     * Posts ExitApp to the handler, so the dialogs are built on the main thread whichever thread
     * calls this.
     */
    public void doQuit()
    {
    	Message message =  mHandler.obtainMessage();

		message.what = JniHelper.ExitApp;
		
		message.sendToTarget();
    }
     
}
