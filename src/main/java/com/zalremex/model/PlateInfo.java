/*
 * Reads a plate record from JSON: the top-level province, plate prefix and number, issuing org,
 * and engine and frame numbers. It also turns the "list" array into PlateCity entries that point
 * back to this object.
 */
package com.zalremex.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlateInfo extends JsonModel implements Serializable {

	private String province;
	private String plateNumber;
	private String platePrefix;
	private String frameNo;
	private String engineNo;
	private String issuingOrg;
	private ArrayList cities;

	public String getProvince() {
		return this.province;
	}


	@Override
	public void parse(JSONObject json) {
		// optString yields "" for a missing key, so these fields are never null after parse.
		this.province = json.optString("province");
		this.platePrefix = json.optString("lsprefix");
		this.plateNumber = json.optString("lsnum");
		this.issuingOrg = json.optString("carorg");
		this.engineNo = json.optString("engineno");
		this.frameNo = json.optString("frameno");
		// Each parse creates a fresh list that replaces earlier entries; before the first parse,
		// getCities returns null.
		this.cities = new ArrayList();
		if(json.has("list")) {
			JSONArray items = json.optJSONArray("list");
			if(items != null && items.length() > 0) {
				for(int i = 0; i < items.length(); ++i) {
					PlateCity entry = new PlateCity(this);
					// An element that is not an object makes element null, and the next line then
					// throws NullPointerException.
					JSONObject element = items.optJSONObject(i);
					entry.city = element.optString("city");
					entry.platePrefix = element.optString("lsprefix");
					entry.plateNumber = element.optString("lsnum");
					// An element without a carorg key inherits the top-level issuing org, which
					// was read above.
					if(element.has("carorg")) {
						entry.issuingOrg = element.optString("carorg");
					} else {
						entry.issuingOrg = this.issuingOrg;
					}

					entry.engineNo = element.optString("engineno");
					entry.frameNo = element.optString("frameno");
					if(!element.has("carorg")) {
						entry.issuingOrg = this.issuingOrg;
					}

					this.cities.add(entry);
				}
			}
		}

	}

	public ArrayList getCities() {
		return this.cities;
	}
}
