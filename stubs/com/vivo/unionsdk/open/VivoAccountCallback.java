// Stand-in for the vivo union SDK (not the SDK): the callback type it answers through.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {

	void onVivoAccountLogin(String name, String openId, String authToken);

	void onVivoAccountLoginCancel();

	void onVivoAccountLogout(int code);
}
