/*
 * List item model whose fields are all strings. It is Serializable, so it can travel as the "news"
 * Intent extra, as NewsTest shows; it is also what AddToCollection stores. NewsTest sets jg to a
 * price such as "1299", which the detail screen shows as "￥1299".
 */
package com.evrorex.tp005.bean;

import java.io.Serializable;

public class CommonListBean implements Serializable {
	/**
	 * A fixed UID keeps serialized copies readable across builds as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String description;
	private String thumb;
	private String modelid;
	private String jg;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getModelid() {
		return modelid;
	}

	public void setModelid(String modelid) {
		this.modelid = modelid;
	}

	public String getJg() {
		return jg;
	}

	public void setJg(String jg) {
		this.jg = jg;
	}
}
