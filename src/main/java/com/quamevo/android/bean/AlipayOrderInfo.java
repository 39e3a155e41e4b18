/*
 * Immutable pair of an order string and its signature, as AlipayAPI.getSign returns them; neither
 * value is checked.
 */
package com.quamevo.android.bean;

/**
 * 支付宝订单信息及其签名
 */
public class AlipayOrderInfo {

	private final String orderInfo;
	private final String sign;

	public AlipayOrderInfo(String orderInfo, String sign) {
		this.orderInfo = orderInfo;
		this.sign = sign;
	}

	public String getOrderInfo() {
		return orderInfo;
	}

	public String getSign() {
		return sign;
	}
}
