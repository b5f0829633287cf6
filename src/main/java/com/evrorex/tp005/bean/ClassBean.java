/*
 * Popup row model: a drawable resource id and a category name, both read by DetailRightAdapter.
 */
package com.evrorex.tp005.bean;

public class ClassBean {
	private int imgId;
	private String catname;

	public int getImgId() {
		return imgId;
	}

	public void setImgId(int imgId) {
		this.imgId = imgId;
	}

	public String getCatname() {
		return catname;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}
}
