/*
 * A mutable holder for one account's ids, names, token, extension and a JSON extraParam. SDK reads
 * getUserID and getSdkUserID from the account it stores. The accessors do no checks, so any field
 * may be null.
 */
package com.dravirel.sdk.verify;

import org.json.JSONObject;

/**
 * A logged-in account: the channel's ids (sdk...) and, after verification, the SDK's own.
 */
public class SyAccount {

	private String userID;
	private String username;
	private String sdkUserID;
	private String sdkUsername;
	private String token;
	private String extension;
	private JSONObject extraParam;

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSdkUserID() {
		return sdkUserID;
	}

	public void setSdkUserID(String sdkUserID) {
		this.sdkUserID = sdkUserID;
	}

	public String getSdkUsername() {
		return sdkUsername;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getExtension() {
		return extension;
	}

	public JSONObject getExtraParam() {
		return extraParam;
	}

	public void setExtraParam(JSONObject extraParam) {
		this.extraParam = extraParam;
	}
}
