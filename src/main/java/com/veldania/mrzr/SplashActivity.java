/*
 * Splash screen built on the QuickSDK splash activity; it paints a white background and opens
 * AppActivity when the splash ends.
 */
package com.veldania.mrzr;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public int getBackgroundColor() {
        //设置Splash的背景色
        return Color.WHITE;
    }
 
    @Override
    public void onSplashStop() {
        //闪屏结束后进入游戏主界面
        Intent intent = new Intent(SplashActivity.this, AppActivity.class);
        startActivity(intent);
        // Finishing drops the splash from the back stack, so Back from the game does not return to
        // it.
        SplashActivity.this.finish();
    }
 
}
