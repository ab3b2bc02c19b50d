/*
 * Mutable holder for one purchase request: product, server, role and order details plus integer
 * money fields. Each field has a plain getter and setter. One derived getter, getPriceYuan,
 * formats the price in yuan.
 */
package com.dravirel.sdk;

import java.util.Locale;

public class PayParams {

	/**
	 * All String fields except extraParam start as null until they are set.
	 */
	private String productId;
	private String productName;
	private String productDesc;
	private String extension;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String vip;
	private int roleLevel;
	private String orderID;
	private String payNotifyUrl;
	private int ratio;
	/**
	 * Price in fen (hundredths of a yuan), as getPriceYuan expects.
	 */
	private int price;
	private int coinNum;
	private int buyNum;
	/**
	 * The only field with a default, an empty string rather than null.
	 */
	private String extraParam="";

	public int getBuyNum() {
		return buyNum;
	}

	public int getCoinNum() {
		return coinNum;
	}

	public String getExtension() {
		return extension;
	}

	public String getExtraParam() {
		return extraParam;
	}

	public String getOrderID() {
		return orderID;
	}

	public String getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public int getPrice() {
		return price;
	}

	// 价格以分为单位，转换为保留两位小数的元
	public String getPriceYuan()
	{
		// Dividing by 100 turns fen into yuan, so a price of 1999 becomes 19.99.
		double price_double = this.price * 1.0 / 100.0;
		// The value goes through a float before it is formatted to two decimals. Locale.US keeps a
		// dot separator whatever the device locale, so 19.99 comes out as "19.99".
		return String.format(Locale.US, "%.2f", Float.parseFloat(price_double + ""));
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public int getRatio() {
		return ratio;
	}



	public String getRoleId() {
		return roleId;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public String getRoleName() {
		return roleName;
	}
	

	public String getServerId() {
		return serverId;
	}
	
	public String getServerName() {
		return serverName;
	}

	public String getVip() {
		return vip;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setExtraParam(String extraParam) {
		this.extraParam = extraParam;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public void setPayNotifyUrl(String payNotifyUrl) {
		this.payNotifyUrl = payNotifyUrl;
	}

	/**
	 * Has no range check, so -50 later gives "-0.50" from getPriceYuan.
	 */
	public void setPrice(int price) {
		this.price = price;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}
	
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

}
