// Stand-in for the Cocos2d-x engine's activity: no engine runs here. It puts the view from
// onCreateView() on screen with the focus, so keys reach it as on a device.
package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public abstract class Cocos2dxActivity extends Activity {

	// red, green, blue, alpha, depth and stencil bits
	protected int[] mGLContextAttrs = {5, 6, 5, 0, 16, 8};

	public abstract Cocos2dxGLSurfaceView onCreateView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxGLSurfaceView view = onCreateView();
		setContentView(view);
		view.requestFocus();
	}

	public class Cocos2dxEGLConfigChooser implements GLSurfaceView.EGLConfigChooser {
		private final int[] attrs;

		public Cocos2dxEGLConfigChooser(int[] attrs) {
			this.attrs = attrs;
		}

		@Override
		public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
			int[] spec = {EGL10.EGL_RED_SIZE, attrs[0], EGL10.EGL_GREEN_SIZE, attrs[1], EGL10.EGL_BLUE_SIZE, attrs[2],
					EGL10.EGL_ALPHA_SIZE, attrs[3], EGL10.EGL_DEPTH_SIZE, attrs[4], EGL10.EGL_STENCIL_SIZE, attrs[5], EGL10.EGL_NONE};
			EGLConfig[] configs = new EGLConfig[1];
			egl.eglChooseConfig(display, spec, configs, 1, new int[1]);
			return configs[0];
		}
	}
}
