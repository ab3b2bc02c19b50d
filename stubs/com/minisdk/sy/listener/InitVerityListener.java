// Stand-in for the SDK account/order server client (not the client): the answer to initVerity.
package com.minisdk.sy.listener;

import org.json.JSONObject;

public class InitVerityListener {

	public void onFailure() {
	}

	public void onSuccess(JSONObject result) {
	}
}
