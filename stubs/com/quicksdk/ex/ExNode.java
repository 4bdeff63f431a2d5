// Stand-in for the QuickSDK sign-in and billing aggregator: no SDK or server is reached here.
package com.quicksdk.ex;

public enum ExNode {
	LOGIN, LOGOUT
}
