/*
 * Callback that reports whether the user can still receive the reward.
 */
package com.bh.sdk.ltlistener;

/**
 * 用户是否可领取奖励
 */
public interface IGiftListener {
	void onGiftResult(boolean canReceive);
}
