package com.bh.sdk.Interface;

import android.app.Activity;

import com.bh.sdk.ltlistener.IBindAccountListener;
import com.bh.sdk.ltlistener.IBindListener;
import com.bh.sdk.ltlistener.IGiftListener;
import com.bh.sdk.ltlistener.IGuestListener;

/**
 * LT extension of a channel user component, created when LTExtention is "1".
 */
public interface LTUnionExtension {
	//是否默认打开LT管理中心
	void isDefaultShowWindowManager(boolean isShow);
	//打开用户管理中心
	void showWindowManager(Activity context, String serverId, String playerId, String extension);
	//关闭管理中心
	void closeWindowManager();
	//用户绑定状态
	void isUserBind(IBindListener iBindListener);
	//账号绑定界面
	void getIntoBindWeb();
	//是否可领取奖励
	void isUserReceiveAward(IGiftListener iGiftListener);
	//发奖成功
	void LTUserReceivedReward();
	//PC端扫码
	void LTQrSweepForPc();
	//游客判定
	void LTIsGUest(Activity context, IGuestListener iGuestListener);
	//游客绑定
	void LTGuestBind(Activity context, int type, IBindAccountListener iBindAccountListener);
}
