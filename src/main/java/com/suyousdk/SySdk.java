package com.suyousdk;

import com.dravirel.sdk.SDK;

/**
 * The SDK's public face; every call resolves to SDK.
 */
public class SySdk extends SDK {
}
