/*
 * The fallback pay plugin reports every method as unsupported, and when pay is called it only logs
 * an error, so no result is sent back.
 */
package com.dravirel.sdk.defaults;

import android.app.Activity;

import com.dravirel.sdk.Constants;
import com.dravirel.sdk.IPay;
import com.dravirel.sdk.PayParams;
import com.dravirel.sdk.log.SyLog;

/**
 * The pay plugin when none is configured: it supports no method.
 */
public class DefaultPay implements IPay {

	@Override
	public boolean isSupportMethod(String method) {
		return false;
	}

	@Override
	public void pay(Activity activity, PayParams payParams) {
		SyLog.e(Constants.DEBUG_LOGTAG, "no pay plugin is configured");
	}
}
