/*
 * Forwards account, fcmCheck, order and verify calls to a help delegate of type IUser, created
 * from the "help" plugin or falling back to DefaultUser. Unlike the other plugin holders here,
 * getInstance runs init when it first creates the object, so callers get a delegate without a
 * separate init call.
 */
package com.dravirel.sdk.plugin;

import com.dravirel.sdk.IUser;
import com.dravirel.sdk.PayParams;
import com.dravirel.sdk.PluginManager;
import com.dravirel.sdk.defaults.DefaultUser;
import com.dravirel.sdk.listener.HelpListener;
import com.dravirel.sdk.listener.VerifyListener;
import com.dravirel.sdk.verify.SyAccount;

import org.json.JSONObject;

public class Help {
	private static Help instance;
	private IUser helpDelegate;

	public static Help getInstance() {
		if (instance == null) {
			instance = new Help();
			instance.init();
		}
		return instance;
	}

	public void account(SyAccount account, HelpListener listener) {
		if (this.helpDelegate != null) {
			this.helpDelegate.account(account, listener);
		}
	}

	public void fcmCheck(int age, boolean autonym, int onlineTime) {
		if (this.helpDelegate != null) {
			this.helpDelegate.fcmCheck(age, autonym, onlineTime);
		}
	}

	public void init() {
		this.helpDelegate = ((IUser) PluginManager.getInstance().createPlugin(
				"help"));

		// Because of the DefaultUser fallback, the null checks in the forwarding methods only
		// matter if init has not run.
		if (this.helpDelegate == null) {
			this.helpDelegate = new DefaultUser();
		}
	}

	public void order(PayParams payParams, HelpListener listener) {
		if (this.helpDelegate != null) {
			this.helpDelegate.order(payParams, listener);
		}
	}

	public void verify(JSONObject jsonObj, VerifyListener listener) {
		if (this.helpDelegate != null) {
			this.helpDelegate.verify(jsonObj, listener);
		}
	}
}
