// Stand-in for the permission library (not the library): the answer to requestPermissionOnce.
package com.sygame.permission.listener;

public interface authListener {

	void success();
}
