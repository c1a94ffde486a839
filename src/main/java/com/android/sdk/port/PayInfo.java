/*
 * Order that SDKPay.pay stores on the channel as mPayInfo and passes to the channel's pay.
 * SDKPaybase.verifyPayResult later hands that same object to the PayListener. Only the order id,
 * wares name and price can be read back here.
 */
package com.android.sdk.port;

public class PayInfo {

	private String orderId;
	private String waresname;
	private String price;
	private String appid;
	private String userid;
	private String ext;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getWaresname() {
		return waresname;
	}

	public void setWaresname(String waresname) {
		this.waresname = waresname;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}
}
