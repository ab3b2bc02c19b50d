/*
 * Gives the pay router a lazily created singleton, built by the first getInstance call.
 */
package com.suyousdk;

import com.dravirel.sdk.plugin.Pay;

/**
 * The pay router's public face.
 */
public class SyPay extends Pay {

	private static SyPay instance;

	public static SyPay getInstance() {
		if (instance == null) {
			instance = new SyPay();
		}
		return instance;
	}
}
