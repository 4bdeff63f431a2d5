// Stand-in for the Cocos2d-x JS bridge: no script engine runs here, so it prints the script.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {

	public static void evalString(String script) {
		System.out.println("evalString: " + script);
	}
}
