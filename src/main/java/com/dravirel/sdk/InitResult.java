package com.dravirel.sdk;

/**
 * The init result handed to SySdkListener.onInitResult.
 */
public class InitResult {
}
