package com.platform.sdk;

import android.app.Activity;

import com.bh.sdk.IPay;
import com.bh.sdk.Interface.LTUnionSDK;
import com.bh.sdk.LTProduct;
import com.bh.sdk.UnionCallbackCode;

/**
 * STAND-IN for a channel's billing SDK (plugin type 2). It answers unpaid (CODE_PAY_FAIL with the
 * order id) unless a test's own call has set {@link #paid}.
 */
public class ChannelPay implements IPay {
	public static boolean paid = false;

	public ChannelPay(Activity activity) {
	}

	@Override
	public void pay(LTProduct product) {
		ChannelSDK.record("pay " + product.getOrderId() + " " + product.getWebextension());
		LTUnionSDK.getInstance().LTUnionSDKPayCallBack(
				paid ? UnionCallbackCode.CODE_PAY_SUCCESS : UnionCallbackCode.CODE_PAY_FAIL, product.getOrderId());
	}
}
