package com.zalremex.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * parse reads nothing from the JSON, so name, note and order come only from the setters.
 */
public class NamedRecord extends JsonModel implements Serializable {

	private String name;
	private String note;
	private int order;

	public int getOrder() {
		return this.order;
	}

	public void setOrder(int order) {
		this.order = order;
	}



	public void setName(String name) {
		this.name = name;
	}


	@Override
	public void parse(JSONObject json){
	}

	public String getName() {
		return this.name;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote() {
		return this.note;
	}


}
