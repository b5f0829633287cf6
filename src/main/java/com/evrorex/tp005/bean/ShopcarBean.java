/*
 * Cart line model, stored as a JSON list under the "shopcar" preference by AddToShopcar. Every
 * field is a String; AddToShopcar parses num as an int to increment it, so num must hold a decimal
 * integer.
 */
package com.evrorex.tp005.bean;

public class ShopcarBean {
	private String id;
	private String name;
	private String des;
	private String num;
	/**
	 * Price is kept as text and is not parsed by AddToShopcar.
	 */
	private String price;
	private String url;
	private String modelid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getModelid() {
		return modelid;
	}

	public void setModelid(String modelid) {
		this.modelid = modelid;
	}
}
