package com.zalremex.model;

import java.io.Serializable;

/**
 * String fields start as "" so their getters return non-null until a setter stores null. serverId
 * starts null, and id and state start at 0.
 */
public class VehicleRecord implements Serializable {

	private String type = "";
	private String contentType = "";
	private String content = "";
	private String imgUrl = "";
	private String detailsUrl = "";
	private String userId = "";
	private int id;
	/**
	 * This is the one String field with no "" default, so getServerId returns null on a new record.
	 */
	private String serverId;
	private String title = "";
	private String time = "";
	private int state = 0;

	public String getDetailsUrl() {
		return detailsUrl;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getContent() {
		return content;
	}

	public void setDetailsUrl(String detailsUrl) {
		this.detailsUrl = detailsUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}


	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getContentType() {
		return contentType;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerId() {
		return serverId;
	}


	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}


	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}


	public int getState() {
		return state;
	}
}
