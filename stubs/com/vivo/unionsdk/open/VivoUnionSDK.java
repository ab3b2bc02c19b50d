// Stand-in for the vivo union SDK (not the SDK; no sign-in, billing or channel service behind it).
// Login answers the account named by the system properties vivo.openId, vivo.name and
// vivo.authToken, else reports the login cancelled. payV2 answers not paid unless a test's own call
// sets the result code. exit asks in a dialog; real-name info fails; channel info is null; the
// reporting calls log what they got.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class VivoUnionSDK {

	private static final String TAG = "VivoUnionSDK";
	/** 0 is paid, -1 cancelled, -100 unknown; the stand-in has no billing, so not paid. */
	private static int payResultCode = -2;
	private static int transCount = 0;
	private static VivoAccountCallback accountCallback;
	private static MissOrderEventHandler missOrderEventHandler;

	public static void setPayResultCode(int code) {
		payResultCode = code;
	}

	public static MissOrderEventHandler getMissOrderEventHandler() {
		return missOrderEventHandler;
	}

	public static void initSdk(Context context, String appId, boolean debug) {
		Log.i(TAG, "initSdk appId=" + appId + " debug=" + debug);
	}

	public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
		accountCallback = callback;
	}

	public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
		missOrderEventHandler = handler;
	}

	/**
	 * Reads system properties here instead of showing vivo's account login.
	 */
	public static void login(Activity activity) {
		String openId = System.getProperty("vivo.openId");
		if (TextUtils.isEmpty(openId)) {
			accountCallback.onVivoAccountLoginCancel();
		} else {
			accountCallback.onVivoAccountLogin(System.getProperty("vivo.name", ""), openId, System.getProperty("vivo.authToken", ""));
		}
	}

	/**
	 * Always fails here, whereas vivo queries the account's real-name status.
	 */
	public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
		callback.onGetRealNameInfoFailed();
	}

	public static void getChannelInfo(ChannelInfoCallback callback) {
		callback.onReadResult(null);
	}

	/**
	 * Answers at once with the set code here, without vivo's payment screen.
	 */
	public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
		Log.i(TAG, "payV2 " + payInfo);
		transCount++;
		callback.onVivoPayResult(payResultCode, new OrderResultInfo(payInfo.fields.get("cpOrderNo"), "vivo" + transCount));
	}

	public static void exit(Activity activity, final VivoExitCallback callback) {
		new AlertDialog.Builder(activity)
				.setTitle("退出游戏")
				.setMessage("确定要退出游戏吗？")
				.setCancelable(false)
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitConfirm();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitCancel();
					}
				})
				.show();
	}

	public static void reportRoleInfo(VivoRoleInfo roleInfo) {
		Log.i(TAG, "reportRoleInfo " + roleInfo);
	}

	public static void reportOrderComplete(List<String> transNos) {
		Log.i(TAG, "reportOrderComplete " + transNos);
	}
}
