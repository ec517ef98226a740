package com.bh.sdk.components;

import com.bh.sdk.ComponentFactory;
import com.bh.sdk.IPay;
import com.bh.sdk.LTProduct;
import com.bh.sdk.UnionSDKInterface;

/**
 * Singleton facade for pay calls. Does nothing until init has created the pay component.
 */
public class UnionSDKPayInterface {

	// 支付接口
	private static UnionSDKPayInterface instance;
	private IPay payComponent;

	private UnionSDKPayInterface(){
	}

	public static UnionSDKPayInterface getInstance(){
		if(instance==null){
			instance = new UnionSDKPayInterface();
		}
		return instance;
	}

	/**
	 * 在进入游戏时初始化支付组件
	 */
	public void init(){
		payComponent = (IPay) ComponentFactory.getInstance().initComponent(UnionSDKInterface.TYPE_PAY);
	}

	public void UnionSDKPay(LTProduct product){
		if(payComponent == null)
		{
			return;
		}
		payComponent.pay(product);	// 支付
	}
}
