/*
 * A callback pair for an HTTP request; HttpUtils passes it the response body or, on failure, an
 * empty string.
 */
package com.dravirel.sdk.listener;

public interface IHttpListener {

	void response(String result);

	void fail(String result);
}
