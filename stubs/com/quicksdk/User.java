// Stand-in for the QuickSDK sign-in and billing aggregator: no SDK or server is reached here.
// Hands the user calls to the channel adapter, as QuickSDK does for its channel.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.apiadapter.lehaihaib.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;

public class User {

	private static final User instance = new User();
	private final IUserAdapter adapter = UserAdapter.getInstance();

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		adapter.login(activity);
	}

	public void logout(Activity activity) {
		adapter.logout(activity);
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		adapter.setGameRoleInfo(activity, roleInfo, isCreateRole);
	}
}
