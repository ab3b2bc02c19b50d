// Stand-in for the permission library (not the library): success() when every permission is
// already granted, else Android is asked for them and nothing is reported.
package com.sygame.permission.api;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.sygame.permission.listener.authListener;

public class SYAUTH {

	private static final int REQUEST_CODE = 1001;

	public static void requestPermissionOnce(Activity activity, authListener listener, String... permissions) {
		for (String permission : permissions) {
			if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				activity.requestPermissions(permissions, REQUEST_CODE);
				return;
			}
		}
		listener.success();
	}
}
