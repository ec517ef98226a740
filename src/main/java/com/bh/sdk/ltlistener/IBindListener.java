/*
 * Callback that reports whether the channel account is bound to the platform account.
 */
package com.bh.sdk.ltlistener;

/**
 * 渠道账户与平台账户的绑定状态
 */
public interface IBindListener {
	void onBindResult(boolean isBind);
}
