/*
 * Adds to IPlugin one call that takes the current activity and the order's PayParams.
 */
package com.dravirel.sdk;

import android.app.Activity;

//支付插件接口
public interface IPay extends IPlugin {

	public void pay(Activity activity, PayParams payParams);
}
