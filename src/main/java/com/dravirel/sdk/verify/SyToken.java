/*
 * An immutable record of a login's ids, names, token and extension, set once by the constructor.
 * isSuc judges success by the user ID alone, so a token that has a token string but no user ID
 * still counts as failed.
 */
package com.dravirel.sdk.verify;

import android.text.TextUtils;

/**
 * The login result handed to SySdkListener.onAuthResult.
 */
public class SyToken {

	private String userID;
	private String sdkUserID;
	private String username;
	private String sdkUsername;
	private String token;
	private String extension;

	public SyToken(String userID, String sdkUserID, String username, String sdkUsername, String token, String extension) {
		this.userID = userID;
		this.sdkUserID = sdkUserID;
		this.username = username;
		this.sdkUsername = sdkUsername;
		this.token = token;
		this.extension = extension;
	}

	// A token without a user ID is a failed login.
	public boolean isSuc() {
		// TextUtils.isEmpty treats null and "" alike.
		return !TextUtils.isEmpty(userID);
	}

	public String getUserID() {
		return userID;
	}

	public String getToken() {
		return token;
	}
}
