/*
 * Caches the most recent role info in one static slot and reads server and role fields from it.
 * Every getter throws NullPointerException until setGameRoleInfo has been called with a non-null
 * value.
 */
package com.quicksdk.apiadapter.lehaihaib;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the GameRoleInfo last given to setGameRoleInfo and answers from it.
 */
public class CheckGameRoleInfo {

	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		gameRoleInfo = roleInfo;
	}

	public static String getServerID() {
		return gameRoleInfo.getServerID();
	}

	public static String getServerName() {
		return gameRoleInfo.getServerName();
	}

	public static String getGameRoleID() {
		return gameRoleInfo.getGameRoleID();
	}

	public static String getGameRoleName() {
		return gameRoleInfo.getGameRoleName();
	}

	/**
	 * The role level is read from the entity's game user level field.
	 */
	public static String getGameRoleLevel() {
		return gameRoleInfo.getGameUserLevel();
	}
}
