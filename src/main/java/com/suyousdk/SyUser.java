package com.suyousdk;

import com.dravirel.sdk.plugin.User;

/**
 * The user router's public face; every call resolves to User.
 */
public class SyUser extends User {
}
