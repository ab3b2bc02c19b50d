// Stand-in for the SDK account/order server client (not the client; no server behind it).
// loginVerity answers the account named in the request; order answers an order number made from the
// request, with an empty signature and notify_url; initVerity fails unless a test's own call sets
// its reply; fcm succeeds; the other calls log what they got.
package com.minisdk.sy.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.minisdk.sy.SyPayparam;
import com.minisdk.sy.bean.UserBean;
import com.minisdk.sy.listener.FCMListener;
import com.minisdk.sy.listener.InitVerityListener;
import com.minisdk.sy.listener.LoginVerityListener;
import com.minisdk.sy.listener.OrderListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SYSDK {

	private static final String TAG = "SYSDK";
	private static String verifyReply;

	public static void setVerifyReply(String reply) {
		verifyReply = reply;
	}

	public static void SYInitMiit(Context context) {
		Log.i(TAG, "SYInitMiit");
	}

	public static void initialize(Context context, String appId, String trackKey) {
		Log.i(TAG, "initialize appId=" + appId + " trackKey=" + trackKey);
	}

	public static void initialize(Context context, String appId, String trackKey, String extra) {
		Log.i(TAG, "initialize appId=" + appId + " trackKey=" + trackKey + " extra=" + extra);
	}

	public static void initVerity(String request, InitVerityListener listener) {
		Log.i(TAG, "initVerity " + request);
		try {
			if (verifyReply == null) {
				listener.onFailure();
			} else {
				listener.onSuccess(new JSONObject(verifyReply));
			}
		} catch (JSONException e) {
			listener.onFailure();
		}
	}

	public static void loginVerity(String request, LoginVerityListener listener) {
		Log.i(TAG, "loginVerity " + request);
		JSONObject object = toJson(request);
		String sdkUid = object.optString("sdkuid");
		if (TextUtils.isEmpty(sdkUid)) {
			listener.onFailure("1", "sdkuid is missing");
		} else {
			listener.onSuccess(new UserBean(sdkUid, sdkUid, sdkUid, object.optString("token"), "{}"));
		}
	}

	public static void order(SyPayparam param, OrderListener listener) {
		Log.i(TAG, "order " + param);
		JSONObject result = new JSONObject();
		try {
			result.put("orderNum", param.get("cpId") + "_" + param.get("roleId") + "_"
					+ param.get("productId") + "_" + param.get("money"));
			result.put("signature", "");
			result.put("notify_url", "");
		} catch (JSONException e) {
			listener.onFailure("1", e.toString());
			return;
		}
		listener.onSuccess(result.toString());
	}

	public static void fcm(String age, String onlineTime, FCMListener listener) {
		Log.i(TAG, "fcm age=" + age + " onlineTime=" + onlineTime);
		listener.onSuccess("{\"age\":\"" + age + "\",\"onlineTime\":\"" + onlineTime + "\"}");
	}

	public static void regTrack(String userId) {
		Log.i(TAG, "regTrack " + userId);
	}

	public static void loginTrack(String userId) {
		Log.i(TAG, "loginTrack " + userId);
	}

	public static void roleDataUpload(SyPayparam param) {
		Log.i(TAG, "roleDataUpload " + param);
	}

	private static JSONObject toJson(String text) {
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}
}
