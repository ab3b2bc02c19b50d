/*
 * The fallback user plugin keeps UserAdapter's behaviour and answers false to every method query.
 */
package com.dravirel.sdk.defaults;

import com.dravirel.sdk.UserAdapter;

/**
 * The user plugin when none is configured: it supports no method.
 */
public class DefaultUser extends UserAdapter {

	@Override
	public boolean isSupportMethod(String method) {
		return false;
	}
}
