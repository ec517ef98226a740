/*
 * Holds what a successful login verification returns: uid, token, channel id, game id and ext.
 * They are plain nullable strings with getters and setters and no checks, and the game gets this
 * object in its login callback.
 */
package com.bh.sdk;

/**
 * 登录认证后的用户信息
 */
public class LTEntity {
	private String uid;
	private String token;
	private String channelid;
	private String gameid;
	private String ext;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getChannelid() {
		return channelid;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public String getGameid() {
		return gameid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}
}
