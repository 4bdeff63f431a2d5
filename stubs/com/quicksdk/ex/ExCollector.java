// Stand-in for the QuickSDK sign-in and billing aggregator: no SDK or server is reached here.
// Prints a reported error with its node.
package com.quicksdk.ex;

public class ExCollector {

	public static void reportError(Throwable throwable, ExNode... nodes) {
		System.out.println("reportError " + java.util.Arrays.toString(nodes) + ": " + throwable);
	}
}
