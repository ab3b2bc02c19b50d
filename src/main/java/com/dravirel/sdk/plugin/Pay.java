package com.dravirel.sdk.plugin;

import android.app.Activity;

import com.dravirel.sdk.IPay;
import com.dravirel.sdk.PayParams;
import com.dravirel.sdk.PluginManager;
import com.dravirel.sdk.SDK;
import com.dravirel.sdk.defaults.DefaultPay;
import com.dravirel.sdk.utils.HttpUtils;
import com.dravirel.sdk.utils.ToastUtils;
import com.suyousdk.SySdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Pay {
	protected IPay payDelegate;	
	protected IPay dravirelPay = null;
	
	/**
	 * Only the exact class name "com.dravirel.channel.DravirelPay" selects the separate pay plugin,
	 * which is loaded on first request and cached. If loading fails, payDelegate is returned and
	 * loading is tried again on the next call.
	 */
	public IPay getIPay( String channel ){
		if ( channel != null && channel.equals("com.dravirel.channel.DravirelPay") ){
			if ( dravirelPay == null ){
				dravirelPay = (IPay) PluginManager.getInstance().loadClassInstance("com.dravirel.channel.DravirelPay");
			}
			return (dravirelPay == null) ? payDelegate : dravirelPay;
		}
		
		return payDelegate;
	}

	
	/**
	 * DefaultPay is the fallback when no "pay" plugin is created.
	 */
	public void init() {
		payDelegate = (IPay) PluginManager.getInstance()
				.createPlugin("pay");

		if (payDelegate == null) {
			payDelegate = new DefaultPay();
		}
	}

	public boolean isSupport(String funName) {
		return (payDelegate == null) ? false : payDelegate
				.isSupportMethod(funName);
	}

	/**
	 * With the switch on and a switch URL, the server is asked first, and the pay call happens later in the async
	 * callback.
	 */
	public void pay(final Activity activity, final PayParams payParams) {
		if (payDelegate != null) {
			if( SDK.getInstance().isSwitch() ){
				SySdk.getInstance().showLoadingDialog();
				String url = SDK.getInstance().getSwitchURL();
				if( url != null ){
					Map<String, Object> postMap = new HashMap<String, Object>();  
					postMap.put("package_id", SDK.getInstance().getChannel());
					postMap.put("sy_type", "pay");
					HttpUtils.startHttpPost(
							url,
							postMap,
							new HttpUtils.HttpCallback() {		
								// On a network error the payment still proceeds.
								@Override
								public void onError() {
									SySdk.getInstance().dismissLoadingDialog();
									payDelegate.pay(activity, payParams);
								}
								
								@Override
								public void onFinished(String response) {
									SySdk.getInstance().dismissLoadingDialog();
									// Only a parsed "type" of exactly "0" blocks the payment with
									// a toast. An empty or unparsable response, or a missing key,
									// lets the payment go through.
									String type = "1";
									if( response != null && response.length() > 0){
										try {
											JSONObject jsonObj = new JSONObject(response);
											type = jsonObj.optString("type");
										} catch (JSONException e) {
											e.printStackTrace();
											type = "1";
										}
									}
									
									if( type != null && type.equals("0")){
										ToastUtils.showMsgToast(activity, "请前往其他渠道包购买");
									}else{
										payDelegate.pay(activity, payParams);
									}
								}
							});
				}else{
					// No switch server to ask: the payment proceeds as on a network error.
					SySdk.getInstance().dismissLoadingDialog();
					payDelegate.pay(activity, payParams);
				}
			}else{
				payDelegate.pay(activity, payParams);
			}
			
			
			// Runs right after dispatch, before the server check answers. Exceptions are swallowed
			// so analytics cannot break the pay flow.
			try {
				Analytics.getInstance().purchase(payParams);
			} catch (Exception e) {
			}
		}
	}
}
