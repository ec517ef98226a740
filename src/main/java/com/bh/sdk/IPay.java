package com.bh.sdk;

/**
 * Operation a channel pay component provides.
 */
public interface IPay {
	//支付，订单号与webextension已由平台下单填入
	void pay(LTProduct product);
}
