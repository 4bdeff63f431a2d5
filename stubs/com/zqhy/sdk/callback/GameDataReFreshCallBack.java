// Stand-in for the channel sign-in SDK (com.zqhy.sdk): no channel server is reached here.
package com.zqhy.sdk.callback;

public interface GameDataReFreshCallBack {
	void reFreshOk();

	void reFreshFailure(String message);
}
