// Stand-in for the Unity engine (not the engine): a plain view in place of the game, the lifecycle
// calls EngineActivity makes, and UnitySendMessage printing one line per message to standard output.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	private static final String TAG = "UnityPlayer";

	public UnityPlayer(Context context) {
		super(context);
	}

	/**
	 * Only prints here, whereas Unity calls the named method on the named GameObject in the
	 * running scene.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
	}

	public FrameLayout getView() {
		return this;
	}

	/**
	 * Only logs here, whereas Unity pauses its player.
	 */
	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void destroy() {
		Log.i(TAG, "destroy");
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "windowFocusChanged " + hasFocus);
	}

	public void configurationChanged(Configuration newConfig) {
		Log.i(TAG, "configurationChanged " + newConfig.orientation);
	}
}
