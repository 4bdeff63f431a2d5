package com.veldania.mrzr;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * The app's Application: keeps the game's activities so exit() can close them all.
 */
public class MyApplication extends Application {

	private static MyApplication instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	/**
	 * Null until onCreate has run.
	 */
	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * Activities stay in the list until exit(); finishing one elsewhere does not remove it.
	 */
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	//关闭所有Activity，退出程序
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		// Cleared so that a second exit() does not finish the same activities again.
		activityList.clear();
	}
}
