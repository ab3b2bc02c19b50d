/*
 * Sends user events to SYSDK for the Dravirel channel. The constructor always calls SYInitMiit. It
 * then initializes SYSDK at once, unless the channel keyword is "yyb"; for that channel the first
 * login call does the initialization instead. submitExtraData sends a tracking event chosen by
 * data type, then uploads the role data. switchLogin, exit, logout and customExtraData have empty
 * bodies.
 */
package com.dravirel.channel;

import android.app.Activity;

import com.minisdk.sy.SyPayparam;
import com.minisdk.sy.api.SYSDK;
import com.dravirel.sdk.SDKParams;
import com.dravirel.sdk.UserAdapter;
import com.dravirel.sdk.UserExtraData;
import com.dravirel.sdk.log.SyLog;
import com.dravirel.sdk.utils.Arrays;
import com.suyousdk.SySdk;

import org.json.JSONException;
import org.json.JSONObject;

public class DravirelUser extends UserAdapter {
	/**
	 * isSupportMethod returns true only for names in this array.
	 */
	private String[] supportedMethods = {"login", "switchLogin"};
	Activity context;
	/**
	 * Static, so it is shared by all instances. The "yyb" channel initializes at most once per
	 * process, even if several DravirelUser objects are created.
	 */
	private static int init_num  = 0;



	public DravirelUser(Activity context) {
		this.context = context;
		// SYInitMiit runs for every channel, before the keyword check.
		SYSDK.SYInitMiit(context);
		// the "yyb" channel initializes on first login instead
		if (!SySdk.getInstance().getChannelKeyword().equals("yyb")) {
			initDravirelSdk();
		}
	}

	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}

	private void initDravirelSdk() {
		SDKParams sdkParams = SySdk.getInstance().getSDKParams();
		String channel_keyword = SySdk.getInstance().getChannelKeyword();
		// optString does not throw when the custom config has no channelInfo key.
		String channel_info = SySdk.getInstance().getCustomConfig().optString("channelInfo");
		JSONObject json = new JSONObject();
		try {
			json.put("channel", channel_keyword);
			json.put("channelInfo", channel_info);
		} catch (JSONException e) {
			// If a put fails, initialization still goes ahead with whatever fields were added.
			e.printStackTrace();
		}
		SYSDK.initialize(context, sdkParams.getString("sy_appid"), sdkParams.getString("sy_trackkey"), json.toString());
	}

	@Override
	public void login() {
		// Only the "yyb" channel does anything here. Its first call initializes SYSDK and raises
		// init_num to 1, so a second login skips this block. Other channels were already
		// initialized in the constructor.
		if (SySdk.getInstance().getChannelKeyword().equals("yyb") && init_num < 1) {
			SyLog.i("SDKDelegate" ,"yyb login integer sy");
			initDravirelSdk();
			init_num++;

		}

	}

	@Override
	public void switchLogin() {
	}

	@Override
	public void exit() {
	}

	@Override
	public void logout() {
	}

	@Override
	public void customExtraData(String data) {
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		String sdk_user_id = SySdk.getInstance().getUserID();
		// Type 33 calls regTrack and type 34 calls loginTrack. Any other type skips tracking, but
		// the role upload below still runs.
		if (extraData.getDataType() == 33) {
			SYSDK.regTrack(sdk_user_id);
		} else if (extraData.getDataType() == 34) {
			SYSDK.loginTrack(sdk_user_id);
		}

		SyPayparam roleparam = new SyPayparam();
		roleparam.setAccname(sdk_user_id);
		roleparam.setRoleId(extraData.getRoleID());
		roleparam.setRoleName(extraData.getRoleName());
		// The server id is made into a string by concatenating it with "".
		roleparam.setServerId(extraData.getServerID() + "");
		roleparam.setServerName(extraData.getServerName());
		roleparam.setLevel(extraData.getRoleLevel());
		roleparam.setRegTime(extraData.getRoleCTime());
		SYSDK.roleDataUpload(roleparam);
	}
}
