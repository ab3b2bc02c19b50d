/*
 * The verification outcome: a JSON object on success, or a message on failure.
 */
package com.dravirel.sdk.listener;

import org.json.JSONObject;

public interface VerifyListener {

	void success(JSONObject object);

	void fail(String msg);
}
