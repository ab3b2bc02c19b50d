/*
 * SDK keeps one implementation through setSDKListener and forwards auth results to it only when
 * one is set. The two onSwitchAccount overloads differ in whether the new account is passed.
 */
package com.dravirel.sdk.listener;

import com.dravirel.sdk.InitResult;
import com.dravirel.sdk.PayResult;
import com.dravirel.sdk.verify.SyAccount;
import com.dravirel.sdk.verify.SyToken;

public interface SySdkListener {

	void onAuthResult(SyToken authResult);

	void onCustomData(String data);

	void onInitResult(InitResult result);

	void onLoginResult(String result);

	void onLogout();

	void onPayResult(PayResult result);

	void onResult(int code, String message);

	void onSwitchAccount();

	void onSwitchAccount(SyAccount account);
}
