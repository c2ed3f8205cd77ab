/*
 * Simple code and label pair for one car type; both start as empty strings, so a getter returns
 * null only after it is explicitly set to null.
 */
package com.zalremex.ui.activity;

public class CarTypeItem{
	private String	code;
	private String	label;
	final TrafficQueryActivity	activity;
	
	public CarTypeItem(TrafficQueryActivity activity){
		this.activity=activity;
		this.code = "";
		this.label = "";
	}
	
	public String getCode(){
		return code;
	}
	
	public void setCode(String code){
		this.code = code;
	}
	
	public String getLabel(){
		return label;
	}
	
	public void setLabel(String label){
		this.label = label;
	}
}
