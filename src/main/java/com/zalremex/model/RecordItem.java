package com.zalremex.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * parse reads nothing from the JSON, so prodName, state and prodType come only from the setters.
 */
public class RecordItem extends JsonModel implements Serializable {

	private String prodName;
	private int state;
	private int prodType;

	public int getProdType() {
		return this.prodType;
	}

	public void setProdType(int prodType) {
		this.prodType = prodType;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}


	@Override
	public void parse(JSONObject json){
	}

	public String getProdName() {
		return this.prodName;
	}

	public void setState(int state) {
		this.state = state;
	}

}
