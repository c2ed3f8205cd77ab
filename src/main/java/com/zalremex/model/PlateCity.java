/*
 * One per-city entry of a PlateInfo; PlateInfo.parse fills its package-private fields directly and
 * passes itself as owner.
 */
package com.zalremex.model;

import java.io.Serializable;

public class PlateCity implements Serializable {

	String city;
	String platePrefix;
	String plateNumber;
	String frameNo;
	String engineNo;
	String issuingOrg;
	final PlateInfo owner;

	public PlateCity(PlateInfo owner) {
		this.owner = owner;
	}

	public String getIssuingOrg() {
		return this.issuingOrg;
	}

	public String getCity() {
		return this.city;
	}
}
