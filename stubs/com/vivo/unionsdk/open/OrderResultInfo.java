// Stand-in for the vivo union SDK (not the SDK): the result of one order.
package com.vivo.unionsdk.open;

public class OrderResultInfo {

	private final String cpOrderNumber;
	private final String transNo;

	public OrderResultInfo(String cpOrderNumber, String transNo) {
		this.cpOrderNumber = cpOrderNumber;
		this.transNo = transNo;
	}

	public String getCpOrderNumber() {
		return cpOrderNumber;
	}

	public String getTransNo() {
		return transNo;
	}
}
