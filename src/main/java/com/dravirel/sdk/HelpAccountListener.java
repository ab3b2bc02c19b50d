/*
 * Receives the account that the Help plugin returns during a switch-mode login and records it on
 * the SDK. It then routes the resulting token either to SyUser.loginCallBack or to
 * SDK.onAuthResult, depending on a flag in the account's extra parameters.
 */
package com.dravirel.sdk;

import com.dravirel.sdk.listener.HelpListener;
import com.dravirel.sdk.verify.SyAccount;
import com.dravirel.sdk.verify.SyToken;
import com.suyousdk.SyUser;

import org.json.JSONObject;

class HelpAccountListener implements HelpListener{

	final AccountLoginTask loginTask;

	HelpAccountListener(AccountLoginTask loginTask){
		this.loginTask = loginTask;
	}
	
	@Override
	public void account(SyAccount account) {
		loginTask.sdk.setSyAccount(account);
		loginTask.sdk.setSwitchAccount(null);
		
		JSONObject extraObject = account.getExtraParam();
		// Stays "0" when extraObject is null or lacks CallBackSdk; only the exact string "1"
		// routes to SyUser.
		String callBackSdk = "0";
		try {
			callBackSdk = extraObject.getString("CallBackSdk");
		} catch (Exception e) {
			// missing or absent extra params keep the default "0"
		}
		SyToken token = new SyToken(account.getUserID(), account.getSdkUserID(),account.getUsername(), account.getSdkUsername(),account.getToken(),account.getExtension());
		if(callBackSdk.equals("1")){
			SyUser.getInstance().loginCallBack(token,extraObject);
		}else{
			SDK.getInstance().onAuthResult(token);
		}
	}

	@Override
	public void order(PayParams params,JSONObject event) {		
	}
}
