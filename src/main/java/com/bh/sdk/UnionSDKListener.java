/*
 * Game-side receiver for SDK results; UnionSDKInterface relays each result code and message here
 * after setSDKListener registers it.
 */
package com.bh.sdk;

public interface UnionSDKListener {
	/**登录回调*/
	void LTUnionSDKLoginCallBack(int code, String msg,LTEntity lTEntity);
	/**初始化回调*/
	void LTUnionSDKInitCallBack(int code, String msg);
	/**支付回调*/
	void LTUnionSDKPayCallBack(int code ,String orderId);
	
	/**退出登录*/
	void LTUnionSDKLogoutCallBack(int code ,String info);
	
	/**退出游戏*/
	void LTUnionSDKExitgameCallBack(int code ,String info);
	
}
