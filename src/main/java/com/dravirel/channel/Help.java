/*
 * Sends verification, login checks, orders and the age check through SYSDK and passes the results
 * back to the caller's listeners. Both constructors go through initSdk, which picks a context and
 * initializes SYSDK. verify and account add the channel keyword as cpId to the JSON they send.
 * account also copies the returned user fields into the SyAccount it was given. order maps
 * PayParams onto SyPayparam and hands the parsed result to the listener. fcmCheck works out adult
 * status from the age and calls SYSDK.fcm when the user is not treated as verified.
 */
package com.dravirel.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.minisdk.sy.SyPayparam;
import com.minisdk.sy.api.SYSDK;
import com.minisdk.sy.bean.UserBean;
import com.minisdk.sy.listener.FCMListener;
import com.minisdk.sy.listener.InitVerityListener;
import com.minisdk.sy.listener.LoginVerityListener;
import com.minisdk.sy.listener.OrderListener;
import com.dravirel.sdk.PayParams;
import com.dravirel.sdk.SDKParams;
import com.dravirel.sdk.UserAdapter;
import com.dravirel.sdk.listener.HelpListener;
import com.dravirel.sdk.listener.VerifyListener;
import com.dravirel.sdk.utils.Arrays;
import com.dravirel.sdk.utils.SdkUtils;
import com.dravirel.sdk.verify.SyAccount;
import com.suyousdk.SySdk;

import org.json.JSONException;
import org.json.JSONObject;

public class Help extends UserAdapter {
	/**
	 * isSupportMethod returns true only for names in this array.
	 */
	private String[] supportedMethods = {"login", "switchLogin", "customExtraData"};
	Context context;

	public Help(Activity context) {
		initSdk(context);
	}

	public Help(Context context) {
		initSdk(context);
	}

	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}

	private void initSdk(Context context) {
		// prefer the SDK's own context, fall back to the one passed in
		if (SySdk.getInstance().getContext() != null) {
			Log.i("SDKDelegate", "Help Context getContext 1");
			this.context = SySdk.getInstance().getContext();
		} else {
			Log.i("SDKDelegate", "Help Context getContext 2");
			this.context = context;
		}
		SDKParams sdkParams = SySdk.getInstance().getSDKParams();
		// Unlike DravirelUser, this initialize call passes no channel JSON.
		SYSDK.initialize(this.context, sdkParams.getString("sy_appid"), sdkParams.getString("sy_trackkey"));
	}

	@Override
	public void verify(JSONObject object, VerifyListener listener) {
		String channel_keyword = SySdk.getInstance().getChannelKeyword();
		try {
			// The caller's object is changed in place when cpId is added.
			object.put("cpId", channel_keyword);
			// On failure, a toast is shown and listener.fail is called. On success, the JSON is
			// passed on unchanged. If put throws, initVerity is never called and the listener gets
			// no callback.
			SYSDK.initVerity(object.toString(), new InitVerityListener() {
				@Override
				public void onFailure() {
					super.onFailure();
					SdkUtils.showToast("---失败---");
					if (listener != null) {
						listener.fail("失败");
					}
				}

				@Override
				public void onSuccess(JSONObject jsonObject) {
					if (listener != null) {
						listener.success(jsonObject);
					}
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void account(SyAccount account, final HelpListener listener) {
		String channel_keyword = SySdk.getInstance().getChannelKeyword();
		JSONObject object = new JSONObject();
		try {
			object.put("cpId", channel_keyword);
			object.put("sdkuid", account.getSdkUserID());
			object.put("token", account.getToken());
			// If building this JSON throws, loginVerity is not called and the listener is never
			// notified.
			SYSDK.loginVerity(object.toString(), new LoginVerityListener() {
				@Override
				public void onFailure(String code, String msg) {
					super.onFailure(code, msg);
					Log.i("SDKDelegate", "loginVerity onFailure");
					// On failure, a dialog that cannot be cancelled shows the server message. Its
					// only button finishes the activity and then ends the process with
					// System.exit(0).
					AlertDialog.Builder builder = new AlertDialog.Builder(SySdk.getInstance().getContext());
					builder.setTitle("温馨提示");
					builder.setMessage(msg);
					builder.setCancelable(false);
					builder.setNeutralButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
											int whichButton) {
							SySdk.getInstance().getContext().finish();
							System.exit(0);
						}
					});
					builder.create().show();
				}

				@Override
				public void onSuccess(UserBean userBean) {
					super.onSuccess(userBean);
					Log.i("SDKDelegate", "loginVerity onSuccess uid=" + userBean.getUid() + ";username=" + userBean.getUserName() + ";sdkuid=" + userBean.getSdkUid());
					// These four setters overwrite the fields of the account the caller passed in,
					// so the listener receives that same object with the server values.
					account.setUserID(userBean.getUid());
					account.setUsername(userBean.getUserName());
					account.setSdkUserID(userBean.getSdkUid());
					account.setToken(userBean.getToken());
					JSONObject object;
					try {
						// If extraParam is not valid JSON, an empty object is used instead, so the
						// listener still gets called.
						object = new JSONObject(userBean.getExtraParam());
					} catch (JSONException e) {
						object = new JSONObject();
					}
					account.setExtraParam(object);
					if (null != listener) {
						listener.account(account);
					}
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void order(PayParams payParams, final HelpListener listener) {
		Log.i("SDKDelegate", "----Help order----");
		SyPayparam sdkPayparam = new SyPayparam();
		// The account name comes from the SDK user id in SySdk, not from PayParams.
		sdkPayparam.setAccname(SySdk.getInstance().getSDKUserID());
		sdkPayparam.setExtraInfo(payParams.getExtension());
		// Numeric fields become strings through concatenation with "".
		sdkPayparam.setLevel(payParams.getRoleLevel() + "");
		sdkPayparam.setMoney(payParams.getPrice() + "");
		// The notify URL is left empty in this request.
		sdkPayparam.setNotifyUrl("");
		sdkPayparam.setProductId(payParams.getProductId());
		sdkPayparam.setProductName(payParams.getProductName());
		sdkPayparam.setRoleId(payParams.getRoleId());
		sdkPayparam.setRoleName(payParams.getRoleName());
		sdkPayparam.setServerId(payParams.getServerId());
		sdkPayparam.setServerName(payParams.getServerName());
		sdkPayparam.setCpId(SySdk.getInstance().getChannelKeyword());
		sdkPayparam.setVip(payParams.getVip());
		sdkPayparam.setExtraParam(payParams.getExtraParam());
		Log.i("SDKDelegate", "----start SYSDK order----");
		SYSDK.order(sdkPayparam, new OrderListener() {
			@Override
			public void onCancel() {
				super.onCancel();
				Log.i("SDKDelegate", "SYSDK order onCancel");
			}
			@Override
			public void onFailure(String code, String message) {
				super.onFailure(code, message);
				Log.i("SDKDelegate", "SYSDK order onFailure--code=" + code + ";message=" + message);
			}
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				Log.i("SDKDelegate", "SYSDK order onSuccess:" + result);
				if (listener != null) {
					try {
						// If the result is not valid JSON, the listener still gets a call, with an
						// empty object.
						JSONObject jsonObj = new JSONObject(result);
						listener.order(payParams, jsonObj);
					} catch (JSONException e) {
						listener.order(payParams, new JSONObject());
					}
				}
			}
		});
	}

	@Override
	public void fcmCheck(int age, boolean autonym, int onlineTime) {
		//防沉迷认证
		if (age > 0) { //有年龄
			if (age < 18) {
				autonym = false;
			} else
			{
				autonym = true;
			}
		}
		if (!autonym) {
			// Age and online time are sent as strings.
			SYSDK.fcm(age + "", onlineTime + "", new FCMListener() {
				@Override
				public void onSuccess(String result) {
					Log.i("SYSDK", "fcm onSuccess:" + result);
				}
				@Override
				public void onFailure(String code, String errorMsg) {
					Log.i("SYSDK", "fcm onFailure:" + code + errorMsg);
					// On failure, a dialog that cannot be cancelled shows the error message, and
					// its button calls SySdk exit with the stored context.
					AlertDialog.Builder builder = new AlertDialog.Builder(SySdk.getInstance().getContext());
					builder.setTitle("温馨提示");
					builder.setMessage(errorMsg);
					builder.setCancelable(false);
					builder.setNeutralButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int whichButton) {
							SySdk.getInstance().exit(SySdk.getInstance().getContext());
						}
					});
					builder.create().show();
				}
				@Override
				public void onCancel() {
					Log.i("SYSDK", "fcm onCancel");
				}
			});
		}
	}
}
