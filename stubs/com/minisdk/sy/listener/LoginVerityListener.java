// Stand-in for the SDK account/order server client (not the client): the answer to loginVerity.
package com.minisdk.sy.listener;

import com.minisdk.sy.bean.UserBean;

public class LoginVerityListener {

	public void onFailure(String code, String msg) {
	}

	public void onSuccess(UserBean userBean) {
	}
}
