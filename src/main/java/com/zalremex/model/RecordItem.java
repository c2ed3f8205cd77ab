package com.zalremex.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * parse reads nothing from the JSON, so label, priority and count come only from the setters.
 */
public class RecordItem extends JsonModel implements Serializable {

	private String label;
	private int priority;
	private int count;

	public int getCount() {
		return this.count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setLabel(String label) {
		this.label = label;
	}


	@Override
	public void parse(JSONObject json){
	}

	public String getLabel() {
		return this.label;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

}
