package com.zalremex.model;

import java.io.Serializable;

/**
 * String fields start as "" so their getters return non-null until a setter stores null. remark
 * starts null, and sortOrder and version start at 0.
 */
public class VehicleRecord implements Serializable {

	private String plate = "";
	private String model = "";
	private String ownerName = "";
	private String registerDate = "";
	private String status = "";
	private String updateTime = "";
	private int sortOrder;
	/**
	 * This is the one String field with no "" default, so getRemark returns null on a new record.
	 */
	private String remark;
	private String expireDate = "";
	private String location = "";
	private int version = 0;

	public String getStatus() {
		return status;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getPlate() {
		return plate;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRegisterDate() {
		return registerDate;
	}


	public void setModel(String model) {
		this.model = model;
	}

	public String getModel() {
		return model;
	}


	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}


	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}


	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getExpireDate() {
		return expireDate;
	}


	public int getVersion() {
		return version;
	}
}
