// Stand-in for the SDK account/order server client (not the client): the answer to fcm.
package com.minisdk.sy.listener;

public class FCMListener {

	public void onCancel() {
	}

	public void onFailure(String code, String errorMsg) {
	}

	public void onSuccess(String result) {
	}
}
