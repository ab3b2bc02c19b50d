/*
 * Gives IUser implementations no-op defaults, so a subclass overrides only the calls its channel
 * handles, and leaves isSupportMethod abstract. The query-style defaults report no support:
 * showAccountCenter and customCheck return false. verify never calls its listener, so a caller
 * waiting on it gets no reply.
 */
package com.dravirel.sdk;

import com.dravirel.sdk.listener.CustomListener;
import com.dravirel.sdk.listener.HelpListener;
import com.dravirel.sdk.listener.VerifyListener;
import com.dravirel.sdk.verify.SyAccount;
import com.dravirel.sdk.verify.SyToken;

import org.json.JSONObject;

public abstract class UserAdapter implements IUser {

	@Override
	public void switchLogin() {   }

	@Override
	public void logout() {   }

	@Override
	public void order(PayParams params,HelpListener listener) {   }

	@Override
	public void submitExtraData(UserExtraData data) {   }

	@Override
	public abstract boolean isSupportMethod(String method);

	@Override
	public void verify(JSONObject account,VerifyListener listener) {
	}

	@Override
	public void exit() {
	}

	@Override
	public boolean showAccountCenter() {
		return false;
	}

	@Override
	public boolean customCheck(String option){
		return false;
	}
	@Override
	public void customExtraData(String data){
	}
	@Override
	public void customExtraData(String data, JSONObject object, CustomListener listener) {
	}
	@Override
	public void loginCustom(String response){
	}
	@Override
	public void login(){
	}
	@Override
	public void loginResponse(String response) {	
	}
	@Override
	public void realNameRegister(){
	}
	@Override
	public void queryAntiAddiction(){
	}
	/**
	 * Ignores helpListener, so nothing is reported back unless a subclass calls it.
	 */
	@Override
	public void account(SyAccount account, HelpListener helpListener) {	
	}
	@Override
	public void loginCallBack(SyToken token, JSONObject extraObject) {	
	}
	
	@Override
	public void fcmCheck(int age, boolean autonym, int onlineTime) {
	}
}
