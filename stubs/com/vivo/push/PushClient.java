// Stand-in for vivo push (not the push service): supported, and turning push on answers state 0.
package com.vivo.push;

import android.content.Context;
import android.util.Log;

public class PushClient {

	private static PushClient instance;

	public static PushClient getInstance(Context context) {
		if (instance == null) {
			instance = new PushClient();
		}
		return instance;
	}

	/**
	 * Always true here, whereas vivo's client checks device support.
	 */
	public boolean isSupport() {
		return true;
	}

	public void initialize() {
		Log.i("PushClient", "initialize");
	}

	public void turnOnPush(IPushActionListener listener) {
		listener.onStateChanged(0);
	}
}
