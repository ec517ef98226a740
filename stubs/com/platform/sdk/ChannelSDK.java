/*
 * Imitates a channel sign-in SDK: most calls are recorded, and results go back through
 * LTUnionSDK's callbacks or the given listeners. The static fields bound, rewarded, windowShown
 * and role are shared by all instances for the whole process. Init is reported once per new
 * Activity passed to the constructor, and login derives its user id from that Activity's Android
 * ID, so a constructor call must come first.
 */
package com.platform.sdk;

import android.app.Activity;

import com.bh.sdk.IUser;
import com.bh.sdk.Interface.LTUnionExtension;
import com.bh.sdk.Interface.LTUnionSDK;
import com.bh.sdk.LTEntity;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.UnionCallbackCode;
import com.bh.sdk.ltlistener.IBindAccountListener;
import com.bh.sdk.ltlistener.IBindListener;
import com.bh.sdk.ltlistener.IGiftListener;
import com.bh.sdk.ltlistener.IGuestListener;
import com.bh.sdk.utils.SDKTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * STAND-IN for a channel's sign-in SDK (plugin type 1), which cannot be had here. It answers
 * through LTUnionSDK's callbacks as a channel does: init on creation, login with its user id and
 * token for the union server to verify, logout, exit, and the LT extension's listeners. Its
 * account state (bound, reward taken, float shown) lives for the process, like a real SDK's.
 * Every call is printed and kept in {@link #calls}.
 */
public class ChannelSDK implements IUser, LTUnionExtension {
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	public static boolean bound, rewarded, windowShown;
	public static RoleInfo role;
	private static Activity initedFor;

	public static void record(String call) {
		System.out.println("channel stand-in: " + call);
		calls.add(call);
	}

	public ChannelSDK(Activity activity) {
		record("create");
		// one SDK for both components of type 1: init is reported once per Activity
		if (initedFor != activity) {
			initedFor = activity;
			LTUnionSDK.getInstance().LTUnionSDKInitCallBack(UnionCallbackCode.CODE_INIT_SUCCESS, "渠道初始化成功");
		}
	}

	@Override
	public void login() {
		record("login");
		String userid = "ch" + SDKTools.GetAndroidId(initedFor);
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userid", userid));
		params.add(new BasicNameValuePair("token", Integer.toHexString(("channel:" + userid).hashCode())));
		params.add(new BasicNameValuePair("ext", bound ? "bound" : "guest"));
		LTUnionSDK.getInstance().LTUnionSDKLoginCallBack(UnionCallbackCode.CODE_LOGIN_SUCCESS, "渠道登录成功", params);
	}

	@Override
	public void logout() {
		record("logout");
		LTUnionSDK.getInstance().LTUnionSDKLogoutCallBack(UnionCallbackCode.CODE_LOGOUT_SUCCESS, "渠道登出");
	}

	@Override
	public void accountcenter() {
		record("accountcenter");
	}

	@Override
	public void exitgame() {
		record("exitgame");
		LTUnionSDK.getInstance().LTUnionSDKExitgameCallBack(UnionCallbackCode.CODE_EXIT_SUCCESS, "渠道退出");
	}

	@Override
	public boolean isltexitgame() {
		return false;
	}

	@Override
	public void showwindowmanager(boolean isshow) {
		record("showwindowmanager " + isshow);
		windowShown = isshow;
	}

	@Override
	public void sendRoleInfo(RoleInfo roleInfo, LTEntity entity) {
		record("sendRoleInfo " + roleInfo.getPlayerid() + " uid=" + (entity == null ? null : entity.getUid()));
		role = roleInfo;
	}

	@Override
	public int IsMusic() {
		return 0;
	}

	@Override
	public boolean IsShowMoreGames() {
		return false;
	}

	@Override
	public void MoreGames() {
		record("MoreGames");
	}

	@Override
	public String Extension() {
		return "channel-extension";
	}

	@Override
	public void isDefaultShowWindowManager(boolean isShow) {
		record("isDefaultShowWindowManager " + isShow);
		windowShown = isShow;
	}

	@Override
	public void showWindowManager(Activity context, String serverId, String playerId, String extension) {
		record("showWindowManager " + serverId + " " + playerId);
		windowShown = true;
	}

	@Override
	public void closeWindowManager() {
		record("closeWindowManager");
		windowShown = false;
	}

	@Override
	public void isUserBind(IBindListener iBindListener) {
		iBindListener.onBindResult(bound);
	}

	@Override
	public void getIntoBindWeb() {
		record("getIntoBindWeb");
	}

	@Override
	public void isUserReceiveAward(IGiftListener iGiftListener) {
		iGiftListener.onGiftResult(!rewarded);
	}

	@Override
	public void LTUserReceivedReward() {
		record("LTUserReceivedReward");
		rewarded = true;
	}

	@Override
	public void LTQrSweepForPc() {
		record("LTQrSweepForPc");
	}

	@Override
	public void LTIsGUest(Activity context, IGuestListener iGuestListener) {
		iGuestListener.onGuestResult(!bound);
	}

	@Override
	public void LTGuestBind(Activity context, int type, IBindAccountListener iBindAccountListener) {
		record("LTGuestBind " + type);
		bound = true;
		iBindAccountListener.onBindAccountResult(true);
	}
}
