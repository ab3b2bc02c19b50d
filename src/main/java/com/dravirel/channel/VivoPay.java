/*
 * Runs a vivo payment in two stages. pay first builds a JSON of product and role fields, stores it
 * as the PayParams extra param and places an order through SySdk.order. When the order callback
 * returns orderNum, signature and notify_url, it builds a VivoPayInfo from them and from the same
 * local values and starts VivoUnionSDK.payV2. The payment callback shows a toast for each result
 * code. A success is reported as complete, and an unknown status sets off a missed-order query.
 */
package com.dravirel.channel;

import android.app.Activity;
import android.widget.Toast;

import com.dravirel.sdk.IPay;
import com.dravirel.sdk.PayParams;
import com.dravirel.sdk.SDKParams;
import com.dravirel.sdk.listener.HelpListener;
import com.dravirel.sdk.log.SyLog;
import com.dravirel.sdk.utils.SdkUtils;
import com.dravirel.sdk.verify.SyAccount;
import com.suyousdk.SySdk;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoPay implements IPay {

	@Override
	public boolean isSupportMethod(String method) {
		// Every method name is reported as supported.
		return true;
	}
	
	@Override
	public void pay(Activity context, PayParams payParams) {
		SyLog.i("SDKDelegate" ,"-----vivo pay-------");
		SDKParams sdkParams = SySdk.getInstance().getSDKParams();

		// appId is read once and captured by the order callback below.
		final String appId = sdkParams.getString("appId");

		VivoPayCallback payCallback = new VivoPayCallback() {
			@Override
			public void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo) {
				SyLog.i("SDKDelegate" ,"onVivoPayResult: " + orderResultInfo.getTransNo());
				SyLog.i("SDKDelegate" ,"CpOrderNumber: " + orderResultInfo.getCpOrderNumber());
				// Code 0 reports the transNo as complete. Code -1 is a cancellation. Code -100
				// means the status is unknown, so the missed-order handler is registered again to
				// pick the order up later. Any other code is treated as a failure.
				if (resultCode == 0) {
					Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
					VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());
				} else if (resultCode == -1) {
					Toast.makeText(context, "取消支付", Toast.LENGTH_SHORT).show();
				} else if (resultCode == -100) {
					Toast.makeText(context, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
					ViVoQueryOrderResult.getInstance().queryMissOrder(context);
				} else {
					Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
				}
			}
		};

		// The same trimmed and stringified values go into the order JSON and into VivoPayInfo, so
		// both requests agree.
		String productDesc = payParams.getProductDesc().trim();
		String productName = payParams.getProductName().trim();
		String productPrice = payParams.getPrice() + "";
		String balance = payParams.getCoinNum() + "";
		String vipLevel = payParams.getVip() + "";
		String roleLevel = payParams.getRoleLevel() + "";
		String roleId = payParams.getRoleId() + "";
		String roleName = payParams.getRoleName() + "";
		String serverName = payParams.getServerName();

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("notifyUrl", "");
			jsonObject.put("orderAmount", productPrice);
			jsonObject.put("productDesc", productDesc);
			jsonObject.put("productName", productName);
			jsonObject.put("version", "1.0");

			jsonObject.put("extInfo", "");
			jsonObject.put("balance", balance);
			jsonObject.put("vip", vipLevel);
			jsonObject.put("level", roleLevel);
			jsonObject.put("party", "");
			jsonObject.put("roleId", roleId);
			jsonObject.put("roleName", roleName);
			jsonObject.put("serverName", serverName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This overwrites any extra param the caller had set on payParams.
		payParams.setExtraParam(jsonObject.toString());
		SySdk.getInstance().order(payParams, new HelpListener() {
			@Override
			public void account(SyAccount account) {
			}

			@Override
			public void order(PayParams payParams, JSONObject jsonObject) {
				SyLog.i("SDKDelegate" ,"------order success------");
				String cpOrderNum;
				String signature;
				String notifyUrl;
				try {
					// All three keys are required. If any is missing, the raw JSON is shown as a
					// toast and no payment starts.
					cpOrderNum = jsonObject.getString("orderNum");
					signature = jsonObject.getString("signature");
					notifyUrl = jsonObject.getString("notify_url");
					VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
					.setAppId(appId)
					.setCpOrderNo(cpOrderNum)
					.setExtInfo("")
					.setNotifyUrl(notifyUrl)
					.setOrderAmount(productPrice)
					.setProductDesc(productDesc)
					.setProductName(productName)
					.setBalance(balance)
					.setVipLevel(vipLevel)
					.setRoleLevel(roleLevel)
					.setParty("")
					.setRoleId(roleId)
					.setRoleName(roleName)
					.setServerName(serverName)
					.setVivoSignature(signature)
					.setExtUid(SySdk.getInstance().getSDKUserID())
					.build();
					VivoUnionSDK.payV2(context, vivoPayInfo, payCallback);
				} catch (JSONException e) {
					SdkUtils.showToast(jsonObject.toString());
				}
			}
		});
	}

	/**
	 * The context argument is not stored.
	 */
	public VivoPay(Activity context) {
	}
}
