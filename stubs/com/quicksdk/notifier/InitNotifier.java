// Stand-in for the QuickSDK sign-in and billing aggregator: no SDK or server is reached here.
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
