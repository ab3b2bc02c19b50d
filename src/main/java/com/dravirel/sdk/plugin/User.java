/*
 * Routes user-account calls to one of two IUser objects: defaultUser, built from the "user" plugin
 * or DefaultUser, and channelUser, loaded by class name. setUserPlugin picks which one getIUser
 * returns. Every forwarding method returns quietly when that choice is null, as it is before init
 * or when the channel class did not load. Login and logout also consult the SDK switch-account
 * state and notify Analytics.
 */
package com.dravirel.sdk.plugin;

import com.dravirel.sdk.IUser;
import com.dravirel.sdk.PluginManager;
import com.dravirel.sdk.SDK;
import com.dravirel.sdk.UserExtraData;
import com.dravirel.sdk.defaults.DefaultUser;
import com.dravirel.sdk.listener.CustomListener;
import com.dravirel.sdk.log.SyLog;
import com.dravirel.sdk.verify.SyAccount;
import com.dravirel.sdk.verify.SyToken;
import com.suyousdk.SySdk;

import org.json.JSONObject;

public class User {
	private static User instance = null;
	private IUser defaultUser;
	private IUser channelUser = null;
	/**
	 * Set only by setUserPlugin; false keeps calls on defaultUser.
	 */
	private boolean useChannelUser = false;

	public static User getInstance() {
		if (instance == null) {
			instance = new User();
		}
		return instance;
	}

	public boolean customCheck(String method) {
		return (getIUser() == null) ? false : getIUser().customCheck(method);
	}

	public void customExtraData(String extraData) {
		if (getIUser() == null)
			return;
		getIUser().customExtraData(extraData);
	}

	public void customExtraData(String method, JSONObject jObject,
			CustomListener listener) {
		if (getIUser() == null) {
			return;
		}

		getIUser().customExtraData(method, jObject, listener);
	}

	public void exit() {
		if (getIUser() == null) {
			return;
		}

		getIUser().exit();
	}

	public IUser getIUser() {
		return useChannelUser ? channelUser : defaultUser;
	}

	public void init() {
		defaultUser = ((IUser) PluginManager.getInstance().createPlugin("user"));

		if (defaultUser == null) {
			defaultUser = new DefaultUser();
		}
		// Loading is tried only while channelUser is null, so repeated init calls keep the first
		// loaded instance.
		if ( channelUser == null ){
			channelUser = (IUser)PluginManager.getInstance().loadClassInstance("com.dravirel.channel.DravirelUser");
	    	if ( channelUser == null ){
	    		channelUser = (IUser)PluginManager.getInstance().loadClassInstance("com.dravirel.channel.DravirelUser");
	    	}
	    }
	}

	public boolean isSupport(String funName) {
		return (getIUser() == null) ? false : getIUser().isSupportMethod(
				funName);
	}

	public void login() {
		boolean needInitFinish = SySdk.getInstance().isNeedInitFinish();
		boolean isFinish = SySdk.getInstance().isInitFinish();

		// Called before the readiness check, so it runs even when this login then returns early.
		SySdk.getInstance().setInitFinishLogin();
		// When the game asked to wait for init completion and it has not happened yet, login stops
		// here after logging a reminder.
		if (needInitFinish && !isFinish) {
			SyLog.i("SDKDelegate",
					"已调用setNeedInitFinish，需在合适地方调用setInitFinish通知初始化完成");

			return;
		}

		if (null == getIUser()) {
			return;
		}

		// A pending switch account is handed to the SDK instead of starting a plugin login.
		SyAccount account = SDK.getInstance().getSwitchAccount();
		if (account == null) {
			// On the "yyb" channel the channel user plugin logs in as well, unless it is the selected user
			if( SySdk.getInstance().getChannelKeyword().equals("yyb") ){
				if( channelUser != null && !useChannelUser )
					channelUser.login();
			} 
			getIUser().login();
		} else {
			SyLog.i("SDKDelegate", "~~switch account");
			SDK.getInstance().account(account);
		}
	}

	public void login(String userID) {
		if (getIUser() == null)
			return;
		getIUser().loginCustom(userID);
	}

	public void loginCallBack(SyToken syToken, JSONObject appInfo) {
		if (getIUser() == null) {
			return;
		}

		getIUser().loginCallBack(syToken, appInfo);
	}

	public void loginResponse(String response) {
		if (getIUser() == null) {
			return;
		}

		getIUser().loginResponse(response);
	}

	public void logout() {
		try {
			Analytics.getInstance().logout();
		} catch (Exception e) {
		}
		// Analytics logout has already run, even when the user logout is skipped here because no
		// user is selected or a switch account is pending.
		if ((getIUser() == null)
				|| (SDK.getInstance().getSwitchAccount() != null)) {
			return;
		}
		// The SDK-logout flag is consumed here: when set, the plugin logout is skipped once and
		// the flag is cleared, so the next call logs out normally.
		if (!SDK.getInstance().getIsSdkLogout()) {
			SyLog.i("SDKDelegate", "~~logout account");
			getIUser().logout();
		} else {
			SyLog.i("SDKDelegate",
					"~~is sdk request logout, no need to repeat call");
			SDK.getInstance().setIsSdkLogout(false);
		}
	}

	public void setUserPlugin(String loginName) {
		// Only this exact class name selects the channel user; null or any other name selects
		// defaultUser.
		if ((loginName != null) && (loginName.equals("com.dravirel.channel.DravirelUser"))) {
			useChannelUser = true;
		} else {
			useChannelUser = false;
		}
	}

	public void showAccountCenter() {
		if (getIUser() == null) {
			return;
		}
		getIUser().showAccountCenter();
	}

	public void submitExtraData(UserExtraData userExtraData) {
		try {
			Analytics.getInstance().submitExtraData(userExtraData);
		} catch (Exception e) {
		}
		if (getIUser() == null)
			return;

		// defaultUser receives the data whichever user is selected, and channelUser receives it
		// only when the SDK switch flag is on. Analytics has already been fed either way.
		if (defaultUser != null) {
			defaultUser.submitExtraData(userExtraData);
		}

		if( SDK.getInstance().isSwitch() && channelUser != null )
			channelUser.submitExtraData(userExtraData);

	}

	public void switchLogin() {
		if (getIUser() == null) {
			return;
		}

		getIUser().switchLogin();
	}
}
