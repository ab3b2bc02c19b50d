/*
 * A callback pair in which both success and failure carry a JSON payload.
 */
package com.dravirel.sdk.listener;

import org.json.JSONObject;

public interface CustomListener {

	void success(JSONObject data);

	void fail(JSONObject data);
}
