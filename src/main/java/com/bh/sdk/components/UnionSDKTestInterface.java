/*
 * Creates one shared instance lazily. Each init asks ComponentFactory for the
 * UnionSDKInterface.TESTIN component and stores the result, replacing whatever an earlier init
 * stored.
 */
package com.bh.sdk.components;

import com.bh.sdk.ComponentFactory;
import com.bh.sdk.UnionSDKInterface;

/**
 * Singleton holder of the channel's test component.
 */
public class UnionSDKTestInterface {

	// 测试接口
	private static UnionSDKTestInterface instance;
	private Object testComponent;

	private UnionSDKTestInterface(){
	}

	public static UnionSDKTestInterface getInstance(){
		if(instance==null){
			instance = new UnionSDKTestInterface();
		}
		return instance;
	}

	/**
	 * 在进入游戏时初始化测试组件
	 */
	public void init(){
		testComponent = ComponentFactory.getInstance().initComponent(UnionSDKInterface.TESTIN);
	}
}
