package com.bh.sdk;

/**
 * Operations a channel user component provides: login, logout, account center, exit and role
 * reporting.
 */
public interface IUser {
	//登录
	void login();
	//退出登录
	void logout();
	//账号中心
	void accountcenter();
	//显示退出对话框
	void exitgame();
	//是否有退出对话框
	boolean isltexitgame();
	//是否显示悬浮管理框
	void showwindowmanager(boolean isshow);
	//发送角色信息
	void sendRoleInfo(RoleInfo roleInfo,LTEntity entity);
	//背景音乐控制，0支持，1关闭
	int IsMusic();
	//是否显示更多游戏
	boolean IsShowMoreGames();
	//更多游戏
	void MoreGames();
	//扩展
	String Extension();
}
