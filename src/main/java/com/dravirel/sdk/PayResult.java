package com.dravirel.sdk;

/**
 * The pay result handed to SySdkListener.onPayResult.
 */
public class PayResult {
}
