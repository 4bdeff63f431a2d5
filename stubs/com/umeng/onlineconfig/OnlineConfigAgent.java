// Replacement for Umeng's online config, which no registry serves: the app's online parameters
// come from the properties file named by the setting onlineconfig.file
// (default stubs/onlineconfig.properties).
package com.umeng.onlineconfig;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

public class OnlineConfigAgent {

	private static final OnlineConfigAgent instance = new OnlineConfigAgent();
	private Properties params = new Properties();

	public static OnlineConfigAgent getInstance() {
		return instance;
	}

	public void updateOnlineConfig(Context context) {
		Properties loaded = new Properties();
		try (InputStreamReader in = new InputStreamReader(
				new FileInputStream(System.getProperty("onlineconfig.file", "stubs/onlineconfig.properties")), "UTF-8")) {
			loaded.load(in);
			params = loaded;
		} catch (IOException e) {
			System.out.println("online config not updated: " + e);
		}
	}

	// The value last loaded for the key, or "" when there is none.
	public String getConfigParams(Context context, String key) {
		return params.getProperty(key, "");
	}
}
