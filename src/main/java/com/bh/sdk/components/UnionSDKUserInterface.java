/*
 * Holds one shared object that forwards the game's user actions to components obtained from
 * ComponentFactory. init fetches the login-type user component and, only when getLTExtention
 * returns "1", also casts a login-type component to LTUnionExtension. Every other method first
 * checks its component. When that component is still null, the method does nothing or returns a
 * fixed default, so calls made before init, or extension calls when the flag is not "1", are
 * silently skipped. Callers reach the single object through getInstance.
 */
package com.bh.sdk.components;

import android.app.Activity;

import com.bh.sdk.ComponentFactory;
import com.bh.sdk.IUser;
import com.bh.sdk.Interface.LTUnionExtension;
import com.bh.sdk.LTEntity;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.UnionSDKInterface;
import com.bh.sdk.ltlistener.IBindAccountListener;
import com.bh.sdk.ltlistener.IBindListener;
import com.bh.sdk.ltlistener.IGiftListener;
import com.bh.sdk.ltlistener.IGuestListener;
import com.bh.sdk.utils.SDKTools;

public class UnionSDKUserInterface {

	// 用户接口
	private static UnionSDKUserInterface instance;
	/**
	 * Set by init and null until then, which turns the login, logout, user center and other
	 * user-component methods below into no-ops.
	 */
	private IUser userComponent;
	public IGiftListener iGiftListener;
	/**
	 * Stays null unless the extension flag equals "1" when init runs; the window-manager, bind,
	 * award, guest and QR methods depend on it.
	 */
	private LTUnionExtension ltUnionExtension;

	private UnionSDKUserInterface(){
	}

	/**
	 * 在进入游戏时初始化用户组件
	 */
	public void init(){
		userComponent = (IUser) ComponentFactory.getInstance().initComponent(UnionSDKInterface.TYPE_LOGIN); // 初始化用户组件，以应对登录请求
		// equals is called on the literal, so a null flag reads as disabled instead of throwing.
		if("1".equals(UnionSDKInterface.getInstance().getLTExtention())){
			SDKTools.loge("LTUnionExtension is init");
			// Both components come from the same TYPE_LOGIN request; the cast throws
			// ClassCastException if the returned object does not implement LTUnionExtension.
			ltUnionExtension = (LTUnionExtension) ComponentFactory.getInstance().initComponent(UnionSDKInterface.TYPE_LOGIN);
		}
	}
    /**
     * 设置是否默认打开LT管理中心
     * @param isShow
     */
    public void isDefaultShowWindowManager(boolean isShow){
        if(ltUnionExtension == null){
            return;
        }
        ltUnionExtension.isDefaultShowWindowManager(isShow);
    }

    /**
     * 打开用户管理中心
     */
    public void showWindowManager(Activity context, String serverId, String playerId, String extension){
        if(ltUnionExtension == null){
            return;
        }
        ltUnionExtension.showWindowManager(context, serverId, playerId,extension);
    }

    /**
     * 关闭页面：如果已经打开LT页面，调用关闭
     */
    public void closeWindowManager(){
        if(ltUnionExtension == null){
            return;
        }
        ltUnionExtension.closeWindowManager();
    }

    /**
     * 请求用户绑定状态
     */
    public void isUserBind(final IBindListener iBindListener){
        // When the extension is absent the listener is never invoked, so callers must not wait on
        // a reply.
        if(ltUnionExtension == null){
            return;
        }
        ltUnionExtension.isUserBind(iBindListener);
    }

    /**
     * 显示传统账号绑定界面
     */
    public void getIntoBindWeb(){
        if(ltUnionExtension == null){
            return;
        }
        ltUnionExtension.getIntoBindWeb();
    }

    /**
     * 查询用户是否可领取奖励
     */
    public void isUserReceiveAward(IGiftListener iGiftListener){
        if(ltUnionExtension == null){
            return;
        }
         ltUnionExtension.isUserReceiveAward(iGiftListener);
    }

    /**
     * 发奖成功，需要调用该方法
     */
    public void LTUserReceivedReward(){
        if(ltUnionExtension == null){
            return;
        }

        ltUnionExtension.LTUserReceivedReward();
    }

    // PC 端扫码
    public void LTQrSweepForPc(){
        if(ltUnionExtension == null){
            return;
        }
        ltUnionExtension.LTQrSweepForPc();
    }

    /**
     * 游客判定
     * @param iGuestListener
     */
    public void LTIsGuest(Activity context, IGuestListener iGuestListener){
        if(ltUnionExtension == null){
            return;
        }
        ltUnionExtension.LTIsGUest(context, iGuestListener);
    }

    /**
     * 游客绑定
     * @param context
     * @param type 绑定类型
     */
    public void LTGuestBind(Activity context, int type, IBindAccountListener iBindAccountListener){
        // Like the other guards, a missing extension means the bind listener gets no result.
        if(ltUnionExtension == null){
            return;
        }
        ltUnionExtension.LTGuestBind(context,type,iBindAccountListener);
    }

	public static UnionSDKUserInterface getInstance(){
		// Created on the first call and reused by every later call.
		if(instance==null){
			instance = new UnionSDKUserInterface();
		}
		return instance;
	}

	public void UnionSDKShowLoginView(){

		if(userComponent == null)
		{
			return;
		}
		userComponent.login(); // 登录
	}

	public void UnionSDKLogout(){

		if(userComponent == null)
		{
			return;
		}
		userComponent.logout(); 	// 注销
	}

	public void UnionSDKShowUserCenter(){

		if(userComponent == null)
		{
			return;
		}
		userComponent.accountcenter(); 	// 用户中心
	}

	public void UnionSDKShowExitgame(){

		if(userComponent == null)
		{
			return;
		}
		userComponent.exitgame(); 	// 退出游戏
	}

	public void UnionSDKShowWindowManager(boolean isshow){

		if(userComponent == null)
		{
			return;
		}
		userComponent.showwindowmanager(isshow); 	// 悬浮窗
	}
	public boolean UnionSDKIsLTExitGame(){
		if(userComponent == null)
		{
			// With no component, this reports true by default.
			return true;
		}
		return userComponent.isltexitgame(); 	//是否显示游戏退出框
	}

	public void UnionSDKRoleInfo(RoleInfo roleinfo,LTEntity entity){

		if(userComponent == null)
		{
			return;
		}
		userComponent.sendRoleInfo(roleinfo,entity);
	}

	public int UnionSDKIsMusic(){

		if(userComponent == null)
		{
			// 2 is the value returned when init has not set a component.
			return 2;
		}
        return userComponent.IsMusic();
	}

	public boolean UnionSDKIsShowMoreGames(){
		if(userComponent == null)
		{
			// Defaults to true without a component.
			return true;
		}
		return userComponent.IsShowMoreGames(); 	//是否显示更多游戏
	}
	public void UnionSDKMoreGames(){
		if(userComponent == null)
		{
			return;
		}
		userComponent.MoreGames(); 	//更多游戏

	}
	public String UnionSDKExtension(){
		if(userComponent == null)
		{
			// An empty string, not null, when no component exists.
			return "";
		}
		return userComponent.Extension(); 	//扩展信息

	}
}
