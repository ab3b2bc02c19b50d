/*
 * Wraps a raw map and reads each value through toString, so non-string values come back as text.
 */
package com.dravirel.sdk;

import java.util.Map;

/**
 * The key=value settings of sy_params_config.cfg. getString returns null for a missing key.
 */
public class SDKParams {

	private Map params;

	public SDKParams(Map params) {
		this.params = params;
	}

	public String getString(String key) {
		Object value = params.get(key);
		return value == null ? null : value.toString();
	}
}
