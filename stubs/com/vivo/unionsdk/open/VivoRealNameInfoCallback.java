// Stand-in for the vivo union SDK (not the SDK): the callback type it answers through.
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {

	void onGetRealNameInfoSucc(boolean isRealName, int age);

	void onGetRealNameInfoFailed();
}
