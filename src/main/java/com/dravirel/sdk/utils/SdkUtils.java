/*
 * Shows a short toast on the activity that SDK.init stored most recently.
 */
package com.dravirel.sdk.utils;

import com.dravirel.sdk.SDK;

public class SdkUtils {

	// Shows the toast on the SDK's activity.
	public static void showToast(String msg) {
		ToastUtils.showMsgToast(SDK.getInstance().getContext(), msg);
	}
}
