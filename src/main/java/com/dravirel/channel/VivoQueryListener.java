/*
 * Callbacks for a signature result, a failure, and the server-confirmed list of missed orders.
 */
package com.dravirel.channel;

import java.util.List;

public interface VivoQueryListener {
	//校验结果成功时回调
	void success(String signature);
	//失败时的回调
	void fail(String errorMsg);
	//漏单查询结果成功回调成功单列表
	void successOrderList(List<String> orderList);
}
