/*
 * Holds the six order fields that getSignature sends to verify. All fields are strings and stay
 * null until set. Each setter returns the value it assigned, so a call can be used as an
 * expression.
 */
package com.dravirel.channel;

class VivoOrderResult {

	private String appId;
	private String cpId;
	private String cpOrderNumber;
	private String orderNumber;
	private String orderAmount;
	private String version;

	public String getAppId() {
		return appId;
	}

	public String setAppId(String appId) {
		return this.appId = appId;
	}

	public String getCpId() {
		return cpId;
	}

	public String setCpId(String cpId) {
		return this.cpId = cpId;
	}

	public String getCpOrderNumber() {
		return cpOrderNumber;
	}

	public String setCpOrderNumber(String cpOrderNumber) {
		return this.cpOrderNumber = cpOrderNumber;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String setOrderNumber(String orderNumber) {
		return this.orderNumber = orderNumber;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public String setOrderAmount(String orderAmount) {
		return this.orderAmount = orderAmount;
	}

	public String getVersion() {
		return version;
	}

	public String setVersion(String version) {
		return this.version = version;
	}
}
