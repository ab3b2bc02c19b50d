/*
 * Forwards to android.util.Log at info and error level, with the same tag and message.
 */
package com.dravirel.sdk.log;

import android.util.Log;

public class SyLog {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
