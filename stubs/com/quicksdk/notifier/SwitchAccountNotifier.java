// Stand-in for the QuickSDK sign-in and billing aggregator: no SDK or server is reached here.
// Answers as a login does, so Connect takes either.
package com.quicksdk.notifier;

public interface SwitchAccountNotifier extends LoginNotifier {
}
