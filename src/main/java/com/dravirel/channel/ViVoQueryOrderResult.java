/*
 * Recovers vivo orders that were paid but never reported as consumed. A shared instance, created
 * on first use, registers a MissOrderEventHandler. When vivo passes in order infos, checkOrder
 * collects their transNo values. missOrder sends them through SySdk.verify, and the transNos the
 * server returns in "list" are reported as complete through VivoUnionHelper. getSignature uses the
 * same verify call with the fields of vivoOrderResult and returns the "signature" value.
 */
package com.dravirel.channel;

import android.content.Context;

import com.dravirel.sdk.listener.VerifyListener;
import com.dravirel.sdk.log.SyLog;
import com.suyousdk.SySdk;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViVoQueryOrderResult {
	public static ViVoQueryOrderResult viVoQueryOrderResult;
	/**
	 * getSignature reads this field without a null check, so it must be assigned before that call.
	 */
	public VivoOrderResult vivoOrderResult;

	private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
		@Override
		public void process(List<OrderResultInfo> orderResultInfos) {
			//游戏自己处理订单
			//如果有漏单事件, cp需要返回给联盟消耗, 保证一笔订单只被消耗一次
			checkOrder(orderResultInfos);
		}
	};

	/**
	 * The instance is created on the first call and returned on every later call.
	 */
	public static ViVoQueryOrderResult getInstance() {
		if (viVoQueryOrderResult == null) {
			viVoQueryOrderResult = new ViVoQueryOrderResult();
		}
		return viVoQueryOrderResult;
	}

	//验签
	public void getSignature(final VivoQueryListener vivoQueryListener) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("appId", vivoOrderResult.getAppId());
			jsonObject.put("vivoCpId", vivoOrderResult.getCpId());
			jsonObject.put("cpOrderNumber", vivoOrderResult.getCpOrderNumber());
			jsonObject.put("orderNumber", vivoOrderResult.getOrderNumber());
			jsonObject.put("version", vivoOrderResult.getVersion());
			jsonObject.put("orderAmount", vivoOrderResult.getOrderAmount());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		SySdk.getInstance().verify(jsonObject, new VerifyListener() {
			@Override
			public void success(JSONObject jsonObject) {
				SyLog.i("SDKDelegate" ,"verify="+jsonObject.toString());

				if (vivoQueryListener != null) {
					try {
						// If the response has no "signature" key, fail is called with the
						// exception message.
						vivoQueryListener.success(jsonObject.getString("signature"));
					} catch (JSONException e) {
						e.printStackTrace();
						vivoQueryListener.fail(e.getMessage());
					}

				}
			}

			@Override
			public void fail(String s) {
				if (vivoQueryListener != null) {
					vivoQueryListener.fail(s);
				}
			}

		});
	}

	/**
	 * Keys are list positions as strings. For example, ["a","b"] gives {"0":"a","1":"b"} and an
	 * empty list gives "{}". The empty string is returned only if a put throws.
	 */
	private String listToJson(List<String> orderList) {
		JSONObject jsonObject = new JSONObject();

		try {
			for (int i = 0; i < orderList.size(); i++) {
				jsonObject.put(i +"", orderList.get(i));
			}
			return jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	//漏单验证
	public void missOrder(List<String> orderList, final VivoQueryListener vivoQueryListener) {

		JSONObject jsonObject = new JSONObject();
		try {
			// The order map goes in as a JSON string value, not as a nested object.
			jsonObject.put("missOrder", listToJson(orderList));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SySdk.getInstance().verify(jsonObject, new VerifyListener() {
			@Override
			public void success(JSONObject jsonObject) {
				if (vivoQueryListener != null) {
					try {
						List<String> successOrderList = new ArrayList<String>();
						// The response must hold a "list" array. If it is missing, the exception
						// is printed and the listener gets no callback.
						JSONArray array = jsonObject.getJSONArray("list");
						for (int i = 0; i < array.length(); i++) {
							successOrderList.add(array.getString(i));
						}
						vivoQueryListener.successOrderList(successOrderList);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}

			@Override
			public void fail(String s) {
				// A failed request is only logged; the listener is not called.
				SyLog.i("SDKDelegate","missOrder request fail");
			}
		});
	}

	//校验订单信息，通知vivo
	public void checkOrder(List<OrderResultInfo> list) {
		// A null or empty list does nothing.
		if (list != null && !list.isEmpty()) {
			List<String> orderList = new ArrayList<String>();

			for (int i = 0; i < list.size(); i++) {
				orderList.add(list.get(i).getTransNo());//transNo
			}
			// A new instance sends the request. missOrder reads no instance fields, so the result
			// matches the shared instance.
			ViVoQueryOrderResult viVoQueryOrderResult = new ViVoQueryOrderResult();
			viVoQueryOrderResult.missOrder(orderList, new VivoQueryListener() {
				@Override
				public void success(String s) {
				}

				@Override
				public void fail(String s) {
				}

				@Override
				public void successOrderList(List<String> orderList) {
					// Only the transNos the server confirmed are reported as complete.
					VivoUnionHelper.reportOrderComplete(orderList);
				}
			});

		}
	}

	public void queryMissOrder(Context context) {
		// The application context is set again so the verify calls made from this handler have it.
		SySdk.getInstance().setApplicationContext(context);
		VivoUnionHelper.registerMissOrderEventHandler(context, mMissOrderEventHandler);
	}
}
