/*
 * Base of the JSON models; toJson serialises whatever toJSONObject builds.
 */
package com.ixvavo.api.client.json;

import org.json.JSONObject;

public abstract class JsonModel {
	public String toJson(){
		return this.toJSONObject().toString();
	}
	
	public abstract JSONObject toJSONObject();
}
