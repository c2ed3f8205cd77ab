package com.zalremex.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * parse reads nothing from the JSON, so channelName, label and channelId come only from the
 * setters.
 */
public class NamedRecord extends JsonModel implements Serializable {

	private String channelName;
	private String label;
	private int channelId;

	public int getChannelId() {
		return this.channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}



	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}


	@Override
	public void parse(JSONObject json){
	}

	public String getChannelName() {
		return this.channelName;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return this.label;
	}


}
