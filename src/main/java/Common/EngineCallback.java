/*
 * Passes the three strings unchanged to UnityPlayer.UnitySendMessage, which addresses a method on
 * a named engine object.
 */
package Common;

import com.unity3d.player.UnityPlayer;

/**
 * Sends the platform layer's answers to the engine.
 */
public class EngineCallback {

	public static void Do(String gameObject, String method, String params) {
		UnityPlayer.UnitySendMessage(gameObject, method, params);
	}
}
