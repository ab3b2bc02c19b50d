/*
 * An abstract activity whose whole window is a UnityPlayer, with each Android callback relayed in
 * a fixed order: the superclass first, then the engine where the engine has a matching hook
 * (configuration, pause, resume, focus, destroy), then the platform delegate. The subclass
 * supplies GameCallIntoCustom and assigns mSdkDelegate. Until it does, every delegate forward is
 * skipped by its null check. mUnityPlayer is used without a check, which relies on onCreate having
 * built it before any later callback arrives.
 */
package Common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the engine's view and forwards the activity's lifecycle to the engine and to the platform
 * layer. mSdkDelegate may stay null when the subclass finishes before creating it.
 */
public abstract class EngineActivity extends Activity {

	/**
	 * Built in onCreate and used without a null check by the engine-facing callbacks below.
	 */
	protected UnityPlayer mUnityPlayer;
	/**
	 * Assigned by the subclass; it hears each lifecycle call after the superclass and the engine.
	 */
	protected PlatformBase mSdkDelegate;

	/**
	 * Engine calls that are not routed to the platform layer land here, and each subclass decides
	 * what the event string means.
	 */
	public abstract void GameCallIntoCustom(String event);

	// The engine's entry into the platform layer.
	public void GameCallIntoPlatform(String method, String params) {
		// Without a delegate the call is dropped, and no reply is sent back to the engine.
		if (mSdkDelegate != null) {
			mSdkDelegate.callMethodCallback(method, params);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The player takes this activity as its context, and setContentView makes it fill the
		// window.
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mSdkDelegate != null) {
			mSdkDelegate.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (mSdkDelegate != null) {
			mSdkDelegate.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
		if (mSdkDelegate != null) {
			mSdkDelegate.onConfigurationChanged(newConfig);
		}
	}

	@Override
	protected void onDestroy() {
		// The engine is destroyed before super.onDestroy runs and before the delegate is told.
		mUnityPlayer.destroy();
		super.onDestroy();
		if (mSdkDelegate != null) {
			mSdkDelegate.onDestroy();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mSdkDelegate != null) {
			mSdkDelegate.onDetachedFromWindow();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent instead of the one that
		// first started the activity.
		setIntent(intent);
		if (mSdkDelegate != null) {
			mSdkDelegate.onNewIntent(intent);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The engine pauses right after the activity does, and before the delegate is told.
		mUnityPlayer.pause();
		if (mSdkDelegate != null) {
			mSdkDelegate.onPause();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (mSdkDelegate != null) {
			mSdkDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (mSdkDelegate != null) {
			mSdkDelegate.onRestart();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (mSdkDelegate != null) {
			mSdkDelegate.onRestoreInstanceState(savedInstanceState);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The engine resumes after the activity is resumed.
		mUnityPlayer.resume();
		if (mSdkDelegate != null) {
			mSdkDelegate.onResume();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mSdkDelegate != null) {
			mSdkDelegate.onSaveInstanceState(outState);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mSdkDelegate != null) {
			mSdkDelegate.onStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mSdkDelegate != null) {
			mSdkDelegate.onStop();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The engine is told of focus changes before the delegate is.
		mUnityPlayer.windowFocusChanged(hasFocus);
		if (mSdkDelegate != null) {
			mSdkDelegate.onWindowFocusChanged(hasFocus);
		}
	}
}
