/*
 * Game surface view that sends the Back key to the activity's quit routine instead of the usual
 * key handling, and passes every other key to the Cocos2d-x base view.
 */
package com.veldania.mrzr;

import android.content.Context;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class MyGLSurfaceView extends Cocos2dxGLSurfaceView {

    public MyGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {
            // Back returns true without calling the base view, so the default back handling does
            // not also run.
            case KeyEvent.KEYCODE_BACK:
                AppActivity.getInstance().doQuit();
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }

        return result;
    }
}
