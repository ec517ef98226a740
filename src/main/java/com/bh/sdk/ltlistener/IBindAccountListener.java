/*
 * Callback that reports whether binding a guest to an account succeeded.
 */
package com.bh.sdk.ltlistener;

/**
 * 游客绑定账号的结果
 */
public interface IBindAccountListener {
	void onBindAccountResult(boolean success);
}
