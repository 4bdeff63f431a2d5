// Stand-in for the channel sign-in SDK (com.zqhy.sdk): no channel server is reached here.
package com.zqhy.sdk.model;

public class GameDataParams {

	private String token;
	private int serverid;
	private String servername;
	private int role_id;
	private String role_name;
	private int game_level;
	private int op;

	public void setToken(String token) {
		this.token = token;
	}

	public void setServerid(int serverid) {
		this.serverid = serverid;
	}

	public void setServername(String servername) {
		this.servername = servername;
	}

	public void setRole_id(int role_id) {
		this.role_id = role_id;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

	public void setGame_level(int game_level) {
		this.game_level = game_level;
	}

	public void setOp(int op) {
		this.op = op;
	}

	@Override
	public String toString() {
		return "serverid=" + serverid + ", servername=" + servername + ", role_id=" + role_id + ", role_name=" + role_name
				+ ", game_level=" + game_level + ", op=" + op;
	}
}
