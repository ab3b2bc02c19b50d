/*
 * Runs a verification through Help with the stored JSON params; the result reaches this task's
 * listener through VerifyListenerForwarder.
 */
package com.dravirel.sdk;

import com.dravirel.sdk.listener.VerifyListener;
import com.dravirel.sdk.plugin.Help;

import org.json.JSONObject;

class VerifyTask implements Runnable{

	final SDK sdk;
	final JSONObject params;
	final VerifyListener listener;
	
	VerifyTask(SDK sdk,JSONObject params,VerifyListener listener){
		this.sdk = sdk;
		this.params = params;
		this.listener = listener;
	}
	
	@Override
	public void run() {
		Help.getInstance().verify(params,new VerifyListenerForwarder(this));
	}

}
