/*
 * Plain bean of string fields with accessors and no logic: three ids, a title, a thumb and two URL
 * fields. catid and commentid have the same names as the extras CommentAcytivity reads and the
 * parameters HttpFactory.comment sends.
 */
package com.evrorex.tp005.bean;

public class CommonListDetailsBean {
	private String id;
	private String catid;
	private String title;
	private String thumb;
	private String url;
	private String urls;
	private String commentid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCatid() {
		return catid;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrls() {
		return urls;
	}

	public void setUrls(String urls) {
		this.urls = urls;
	}

	public String getCommentid() {
		return commentid;
	}

	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}
}
