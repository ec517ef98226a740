/*
 * Carries one purchase between the game, the platform order and the channel pay component. The
 * game sets productId through extension. orderId and webextension stay null until an order is
 * placed, so a null orderId after a pay call means no order was made. The tests check exactly this
 * when the server blocks top-up.
 */
package com.bh.sdk;

/**
 * 商品信息：游戏填写前九项，订单号与webextension由平台下单返回
 */
public class LTProduct {
	private String productId;
	private String productName;
	private String productDesc;
	/**
	 * This is a float, so a price set as 6 is shown as 6.0; the tests expect webextension
	 * "goodsid=7&money=6.0" for product 7.
	 */
	private float price;
	private int coinNum;
	private int buyNum;
	private String currency;
	private int rate;
	private String extension;
	private String orderId;
	private String webextension;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public int getCoinNum() {
		return coinNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

	public int getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getWebextension() {
		return webextension;
	}

	public void setWebextension(String webextension) {
		this.webextension = webextension;
	}
}
