/*
 * SDKBase implementation in which each hook has an empty body, so calls through it do nothing; it
 * also holds a fixed list of purchase titles and role fields.
 */
package com.veldania.mrzr;

import android.content.Context;
import android.os.Bundle;

public class SDK_official extends SDKBase {

	private static Context mContext;
	/**
	 * Seven purchase display titles, each a diamond amount.
	 */
	private final String[] purchaseTitle={
			"36钻石",
			"180钻石",
			"408钻石",
			"588钻石",
			"1188钻石",
			"1968钻石",
			"3888钻石"
	};
	//角色区服
	private String balance="";
	/**
	 * Role and server fields start as empty strings rather than null.
	 */
	private String vip="";
	private String level="";
	private String username="";
	private String userid="";
	private String servername = "";
	private String partyname = "";	
	@Override
	public void sdkInit(Bundle savedInstanceState) {
		
	}
	
	@Override
	public void doLogin(final int loginType) {
		
	}

	@Override
	public void Logout() {
		
	}
	
	@Override
	public void ExitApp() {

	}

	@Override
	public void IAP(final int tie,String strparams) {
		
	}
	
	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}
	@Override
	public void onStop() {
		
	}
}
