// Stand-in for the vivo union SDK (not the SDK): the callback type it answers through.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {

	void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo);
}
