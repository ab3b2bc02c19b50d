/*
 * Passes verify success or failure from Help on to the listener stored in a VerifyTask, dropping
 * the result when that listener is null.
 */
package com.dravirel.sdk;

import com.dravirel.sdk.listener.VerifyListener;

import org.json.JSONObject;

class VerifyListenerForwarder implements VerifyListener{
	
	final VerifyTask verifyTask;
	
	VerifyListenerForwarder(VerifyTask verifyTask){
		this.verifyTask = verifyTask;
	}

	@Override
	public void fail(String msg) {
		if(verifyTask.listener!=null)
			verifyTask.listener.fail(msg);

	}

	@Override
	public void success(JSONObject object) {
		if(verifyTask.listener!=null)
			verifyTask.listener.success(object);
		
	}

}
