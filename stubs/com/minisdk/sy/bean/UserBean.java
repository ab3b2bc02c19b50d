// Stand-in for the SDK account/order server client (not the client): the account the server answers a login verification with.
package com.minisdk.sy.bean;

public class UserBean {

	private final String uid;
	private final String userName;
	private final String sdkUid;
	private final String token;
	private final String extraParam;

	public UserBean(String uid, String userName, String sdkUid, String token, String extraParam) {
		this.uid = uid;
		this.userName = userName;
		this.sdkUid = sdkUid;
		this.token = token;
		this.extraParam = extraParam;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public String getSdkUid() {
		return sdkUid;
	}

	public String getToken() {
		return token;
	}

	public String getExtraParam() {
		return extraParam;
	}
}
