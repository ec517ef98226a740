/*
 * Integer result codes for init, login, logout, pay and exit outcomes, numbered 0 to 15 with no
 * gaps. Callers compare them as plain ints, so each value must stay unique.
 */
package com.bh.sdk;

public class UnionCallbackCode {
	public static final int CODE_NO_NETWORK = 0;		//无网络
	public static final int CODE_INIT_SUCCESS = 1;		//初始化成功
	public static final int CODE_INIT_FAIL = 2;			//初始化失败
	public static final int CODE_UNINIT = 3;			//未初始化
	public static final int CODE_LOGIN_SUCCESS = 4;		//登录成功
	public static final int CODE_LOGIN_FAIL = 5;		//登录失败
	public static final int CODE_LOGIN_CANCEL = 6;		//登录取消
	public static final int CODE_LOGIN_TIMEOUT = 7;		//登录超时
	public static final int CODE_UNLOGIN = 8;			//未登录
	public static final int CODE_LOGOUT_SUCCESS = 9;	//注销成功
	public static final int CODE_LOGOUT_FAIL = 10;		//注销失败
	public static final int CODE_PAY_SUCCESS = 11;		//支付成功
	public static final int CODE_PAY_FAIL = 12;			//支付失败
	public static final int CODE_PAY_CANCEL = 13;		//支付取消
	public static final int CODE_EXIT_SUCCESS = 14;		//退出成功
	public static final int CODE_EXIT_FAIL = 15;		//退出失败
	
}
