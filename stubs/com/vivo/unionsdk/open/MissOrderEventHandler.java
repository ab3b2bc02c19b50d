// Stand-in for the vivo union SDK (not the SDK): the callback type it answers through.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {

	void process(List<OrderResultInfo> orderResultInfos);
}
