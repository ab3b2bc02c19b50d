/*
 * Holds the game's runtime settings as plain mutable fields: identity values (token, device,
 * channel, app key, SDK version), endpoint URLs for login, pay, order and switch, a debug flag and
 * a login type. Nothing is validated or defaulted, so unset strings read as null, debug as false
 * and loginType as 0.
 */
package com.dravirel.sdk;

public class GameConfig {
	private String token;
	private String deviceId;
	private String channelId;
	private String sdkVersion;
	private String payUrl;
	private String appKey;
	private String loginUrl;
	private String orderUrl;	
	private String switchUrl;
	private boolean debug;
	/**
	 * An int code whose meanings this class does not define; it stays 0 until setLoginType is
	 * called.
	 */
	private int loginType;
	public String getAppKey() {
		return appKey;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public void setDebug(boolean debug) {
		this.debug = debug;
	}
	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	
	public String getSdkVersion() {
		return sdkVersion;
	}
	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getLoginUrl() {
		return loginUrl;
	}
	public void setLoginUrl(String loginUrl) {
		this.loginUrl = loginUrl;
	}
	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

	public boolean isDebug() {
		return debug;
	}
	public int getLoginType() {
		return loginType;
	}

	public void setSwitchUrl(String switchUrl) {
		this.switchUrl = switchUrl;
	}
	public String getPayUrl() {
		return payUrl;
	}
	public void setOrderUrl(String orderUrl) {
		this.orderUrl = orderUrl;
	}
	public String getSwitchUrl() {
		return switchUrl;
	}
	public String getOrderUrl() {
		return orderUrl;
	}


}
