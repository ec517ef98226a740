/*
 * Callback that reports whether the current user is a guest.
 */
package com.bh.sdk.ltlistener;

/**
 * 当前用户是否为游客
 */
public interface IGuestListener {
	void onGuestResult(boolean isGuest);
}
