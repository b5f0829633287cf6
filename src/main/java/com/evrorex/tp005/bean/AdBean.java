/*
 * Bean with a single string field, ad, and its accessors.
 */
package com.evrorex.tp005.bean;

public class AdBean {
	private String ad;

	public String getAd() {
		return ad;
	}

	public void setAd(String ad) {
		this.ad = ad;
	}
}
