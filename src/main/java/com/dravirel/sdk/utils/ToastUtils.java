/*
 * Posts a short toast to the activity's UI thread, so it may be called from any thread; on the UI
 * thread it runs at once.
 */
package com.dravirel.sdk.utils;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtils {

	public static void showMsgToast(final Activity activity, final String msg) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
