/*
 * Adapts the vivo union SDK to the UserAdapter interface used by SySdk. A vivo login reaches SySdk
 * only through the account callback that the constructor registers, which passes the openId and
 * token on as an SyAccount. The constructor also stores the channel info in SySdk's custom config.
 * When a push key is configured and the device supports vpush, it turns on vivo push. The other
 * methods pass exit, role reporting and game-center launching on to vivo.
 */
package com.dravirel.channel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dravirel.sdk.UserAdapter;
import com.dravirel.sdk.UserExtraData;
import com.dravirel.sdk.log.SyLog;
import com.dravirel.sdk.utils.Arrays;
import com.dravirel.sdk.verify.SyAccount;
import com.suyousdk.SySdk;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoUser extends UserAdapter {

	/**
	 * Names that isSupportMethod answers true for. logout and customExtraData are overridden but
	 * not listed here, so a query for "logout" returns false.
	 */
	private String[] supportedMethods = new String[] { "login", "switchLogin", "exit" };
	Activity context;

	public VivoUser(Activity context) {
		this.context = context;
		VivoUnionSDK.registerAccountCallback(context, new VivoAccountCallback() {

			@Override
			public void onVivoAccountLogin(String name, String openId, String authToken) {

				// 不在日志中输出登录token
				SyLog.i("SDKDelegate", "vivo登录成功，arg0=" + name + ";arg1=" + openId);
				// The vivo openId becomes the SDK user ID and the auth token is attached to it
				// before both are passed to SySdk.account.
				SyAccount syAccount = new SyAccount();
				syAccount.setSdkUserID(openId);
				syAccount.setToken(authToken);
				SySdk.getInstance().account(syAccount);
			}

			@Override
			public void onVivoAccountLoginCancel() {
			}

			@Override
			public void onVivoAccountLogout(int code) {
			}

		});
		VivoUnionSDK.getRealNameInfo(context, new VivoRealNameInfoCallback() {
			@Override
			public void onGetRealNameInfoSucc(boolean flag, int age) {
			}

			@Override
			public void onGetRealNameInfoFailed() {
			}
		});
		// 发布渠道
		VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {

			@Override
			public void onReadResult(String channelInfo) {
				// 判空，防止运行时候抛异常导致后面代码不执行
				JSONObject jsonObject = new JSONObject();

				// A null result is stored as an empty string, so the custom config always carries
				// a channelInfo key.
				if (channelInfo == null) {
					channelInfo = "";
				}

				try {
					jsonObject.put("channelInfo",channelInfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				SySdk.getInstance().setCustomConfig(jsonObject);
			}

		});

		String pushApiKey = SySdk.getInstance().getSDKParams().getString("pushApiKey");
		// Push is set up only when the SDK params carry a non-empty pushApiKey and, below, the
		// device reports vpush support.
		if (pushApiKey != null && !pushApiKey.equals("")) {

			// 判断是否支持vpush
			boolean vpushEnabled = PushClient.getInstance(context).isSupport();
			Log.i("SDKDelegate", "是否支持vpush=" + vpushEnabled);
			if (vpushEnabled) {

				PushClient.getInstance(context).initialize();// 初始化push
				PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
					@Override
					public void onStateChanged(int state) {

						// State 0 is logged as success; any other state is logged together with
						// its value.
						if (state != 0) {
							Log.i("SDKDelegate", "打开push异常[" + state + "]");
						} else {
							Log.i("SDKDelegate", "打开push成功");
						}
					}
				});
			}
		}
	}

	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}

	@Override
	public void login() {
		SyLog.i("SDKDelegate", "showDialog");
		VivoUnionSDK.login(context);
	}

	@Override
	public void switchLogin() {
	}

	@Override
	public void exit() {
		// SySdk.exit runs only when the player confirms in the vivo exit dialog; cancelling does
		// nothing, so the game keeps running.
		VivoUnionSDK.exit(context, new VivoExitCallback() {

			@Override
			public void onExitConfirm() {
				SySdk.getInstance().exit(context);
			}

			@Override
			public void onExitCancel() {

			}
		});
	}

	@Override
	public void logout() {
	}

	@Override
	public void customExtraData(String strParams) {
		// Only the "OpenGameCenter" command is handled and any other string is ignored; a null
		// string throws here.
		if (strParams.equals("OpenGameCenter")) {
			SDKOpenGameCenter();
		}
	}

	public void SDKOpenGameCenter() {
		String pkgName = context.getPackageName();
		// The package name fills both the pkgName and the t_from parameters of the vivogame deep
		// link.
		String url = "vivogame://game.vivo.com/openjump?j_type=1&pkgName=" + pkgName + "&t_from=Privilege_" + pkgName;
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		intent.putExtra("privilege_start_uri", "");
		context.startActivity(intent);
	}

	@Override
	public boolean customCheck(String params) {
		// 判断是否由游戏中心启动
		Intent intent = context.getIntent();
        if (intent != null) {
            String fromPackage = intent.getStringExtra("fromPackage");
            // True only when the launching intent carries a fromPackage extra equal to the vivo
            // game-center package; a missing intent or extra gives false.
            if (!TextUtils.isEmpty(fromPackage) && fromPackage.equals("com.vivo.game")) {
                return true;
            }
        }
		return false;
	}

	@Override
	public void submitExtraData(UserExtraData data) {
		// The numeric server ID is concatenated onto an empty string so it can be passed as text.
		VivoUnionSDK.reportRoleInfo(
				new VivoRoleInfo(data.getRoleID(), data.getRoleLevel(), data.getRoleName(), "" + data.getServerID(), data.getServerName()));
	}
}
