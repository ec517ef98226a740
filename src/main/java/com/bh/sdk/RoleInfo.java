/*
 * Holds one role report as strings. Most fields default to "0", while playerid and serverid start
 * as null. DetectionParam checks only those two fields before a report is accepted.
 */
package com.bh.sdk;

import android.annotation.SuppressLint;

public class RoleInfo {
	// 登录类角色数据上报类别 0
	// 登录
	// 创建角色 1
	// 角色升级 2
	private String sendtype ="0";
	// 当前角色ID
	private String playerid;
	// 当前角色名
	private String rolename = "0";
	// 当前角色等级
	private String rolelevel = "0";
	// 角色VIP等级
	private String viplevel = "0";
	//"当前服务器ID"
	private String serverid;
	// 当前角色的工会
	private String laborunion = "0";
	// 当前服务器名称
	private String servername = "0";
	// 扩展
	private String extension = "0";

	// 角色创建时间,单位为秒,须严格按照该时间格式
	private String roleCreateTime = "0";
	
	// 角色等级改变时间,单位为秒,须严格按照该时间格式
	private String roleLevelMTime = "0";

	
	public String getSendtype() {
		return sendtype;
	}

	public void setSendtype(String sendtype) {
		this.sendtype = sendtype;
	}

	public String getPlayerid() {
		return playerid;
	}

	public void setPlayerid(String playerid) {
		this.playerid = playerid;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getRolelevel() {
		return rolelevel;
	}

	public void setRolelevel(String rolelevel) {
		this.rolelevel = rolelevel;
	}

	public String getViplevel() {
		return viplevel;
	}

	public void setViplevel(String viplevel) {
		this.viplevel = viplevel;
	}

	public String getServerid() {
		return serverid;
	}

	public void setServerid(String serverid) {
		this.serverid = serverid;
	}

	public String getLaborunion() {
		return laborunion;
	}

	public void setLaborunion(String laborunion) {
		this.laborunion = laborunion;
	}

	public String getServername() {
		return servername;
	}

	public void setServername(String servername) {
		this.servername = servername;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	@SuppressLint("NewApi") 
	public static String DetectionParam(RoleInfo roleinfo) {
		try {
			if (roleinfo.getPlayerid().isEmpty()) {
				return "Playerid";
			}
		} catch (Exception e) {
			return "Playerid";
		}
		try {
			if (roleinfo.getServerid().isEmpty()) {
				return "Serverid";
			}
		} catch (Exception e) {
			return "Serverid";
		}
		return "success";
	}
	public String getRoleCreateTime() {
		return roleCreateTime;
	}
	/**
	 * Stored as given, with no format check; the caller must supply the value in seconds.
	 */
	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}
	public String getRoleLevelMTime() {
		return roleLevelMTime;
	}
	public void setRoleLevelMTime(String roleLevelMTime) {
		this.roleLevelMTime = roleLevelMTime;
	}
}
