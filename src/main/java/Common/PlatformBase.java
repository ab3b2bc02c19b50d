/*
 * Sets the contract a platform layer must meet. EngineActivity hands it every Android lifecycle
 * callback and routes the engine's method calls into callMethodCallback, while the Call*Func
 * methods return a typed value for a function name.
 */
package Common;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The platform layer the engine calls by method name; EngineActivity forwards its lifecycle to it.
 */
public abstract class PlatformBase {

	/**
	 * Set only by Init here, so an overriding Init that skips super leaves it null.
	 */
	protected EngineActivity mActivity;

	/**
	 * The bundle is not used at this level.
	 */
	public void Init(EngineActivity engine, Bundle bundle) {
		mActivity = engine;
	}

	/**
	 * The return type is boxed, so an implementation may return null.
	 */
	public abstract Boolean CallBoolFunc(String funcName, String params);

	public abstract int CallIntFunc(String funcName, String params);

	public abstract String CallStringFunc(String funcName, String params);

	public abstract void callMethodCallback(String method, String params);

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onBackPressed();

	public abstract void onConfigurationChanged(Configuration newConfig);

	public abstract void onDestroy();

	public abstract void onDetachedFromWindow();

	public abstract void onNewIntent(Intent intent);

	public abstract void onPause();

	public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	public abstract void onRestart();

	public abstract void onRestoreInstanceState(Bundle savedInstanceState);

	public abstract void onResume();

	public abstract void onSaveInstanceState(Bundle outState);

	public abstract void onStart();

	public abstract void onStop();

	public abstract void onWindowFocusChanged(boolean hasFocus);
}
