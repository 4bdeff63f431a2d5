// Stand-in for the QuickSDK sign-in and billing aggregator: no SDK or server is reached here.
package com.quicksdk.entity;

/**
 * Only the order id can be read back in this stub; QuickSDK's OrderInfo also has getters for the
 * goods, count, amount and extras.
 */
public class OrderInfo {

	private String cpOrderID;
	private String goodsName;
	private int count;
	private double amount;
	private String goodsID;
	private String extrasParams;

	public String getCpOrderID() {
		return cpOrderID;
	}

	public void setCpOrderID(String cpOrderID) {
		this.cpOrderID = cpOrderID;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public void setExtrasParams(String extrasParams) {
		this.extrasParams = extrasParams;
	}

	@Override
	public String toString() {
		return "cpOrderID=" + cpOrderID + ", goodsID=" + goodsID + ", goodsName=" + goodsName + ", count=" + count
				+ ", amount=" + amount + ", extrasParams=" + extrasParams;
	}
}
