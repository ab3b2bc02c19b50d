// Stand-in for the SDK account/order server client (not the client): the answer to order.
package com.minisdk.sy.listener;

public class OrderListener {

	public void onCancel() {
	}

	public void onFailure(String code, String message) {
	}

	public void onSuccess(String result) {
	}
}
