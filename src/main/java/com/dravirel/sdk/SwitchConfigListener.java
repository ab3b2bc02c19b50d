/*
 * Handles the switch-URL reply, storing JSON as SySdk custom config and choosing SyUser's plugin.
 */
package com.dravirel.sdk;

import com.dravirel.sdk.listener.IHttpListener;
import com.suyousdk.SySdk;
import com.suyousdk.SyUser;

import org.json.JSONException;
import org.json.JSONObject;

class SwitchConfigListener implements IHttpListener{

	final PluginManager owner;

	SwitchConfigListener(PluginManager owner){
		this.owner = owner;
	}

	@Override
	public void response(String result) {
		try {
			JSONObject resultObject = new JSONObject(result);
			SySdk.getInstance().setCustomConfig(resultObject);
			SyUser.getInstance().setUserPlugin(resultObject.getString("class"));
		} catch (JSONException e) {
			e.printStackTrace();
			SyUser.getInstance().setUserPlugin(result);
		}	

	}

	@Override
	public void fail(String result) {
	}
}
