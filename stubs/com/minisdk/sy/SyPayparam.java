// Stand-in for the SDK account/order server client (not the client): the order or role data sent to the server.
package com.minisdk.sy;

import java.util.LinkedHashMap;
import java.util.Map;

public class SyPayparam {

	private final Map<String, String> fields = new LinkedHashMap<String, String>();

	public String get(String field) {
		return fields.get(field);
	}

	public void setAccname(String value) {
		fields.put("accname", value);
	}

	public void setCpId(String value) {
		fields.put("cpId", value);
	}

	public void setExtraInfo(String value) {
		fields.put("extraInfo", value);
	}

	public void setExtraParam(String value) {
		fields.put("extraParam", value);
	}

	public void setLevel(String value) {
		fields.put("level", value);
	}

	public void setMoney(String value) {
		fields.put("money", value);
	}

	public void setNotifyUrl(String value) {
		fields.put("notifyUrl", value);
	}

	public void setProductId(String value) {
		fields.put("productId", value);
	}

	public void setProductName(String value) {
		fields.put("productName", value);
	}

	public void setRegTime(String value) {
		fields.put("regTime", value);
	}

	public void setRoleId(String value) {
		fields.put("roleId", value);
	}

	public void setRoleName(String value) {
		fields.put("roleName", value);
	}

	public void setServerId(String value) {
		fields.put("serverId", value);
	}

	public void setServerName(String value) {
		fields.put("serverName", value);
	}

	public void setVip(String value) {
		fields.put("vip", value);
	}

	@Override
	public String toString() {
		return fields.toString();
	}
}
