/*
 * A callback pair for work that ends once, with either a result string or a failure message.
 */
package com.dravirel.project;

public interface httpListener {

	void success(String result);

	void fail(String message);
}
