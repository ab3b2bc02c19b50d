/*
 * Lets a caller ask, by method name, whether a plugin supports that method.
 */
package com.dravirel.sdk;

public interface IPlugin {

	public boolean isSupportMethod(String method);
}
