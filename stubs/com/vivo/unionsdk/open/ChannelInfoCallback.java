// Stand-in for the vivo union SDK (not the SDK): the callback type it answers through.
package com.vivo.unionsdk.open;

public interface ChannelInfoCallback {

	void onReadResult(String channelInfo);
}
