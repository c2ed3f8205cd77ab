package com.zalremex.model;

/**
 * Holds the vehicle attributes named by attrKeys. attrKeys[i] goes with attrI, for example
 * attrKeys[17] "车架号" with attr17. To add a key, update attrKeys, setAttribute and getAttribute
 * together.
 */
public class VehicleDetail {

	private String rawText;
	private String attr0;
	private String attr1;
	private String attr2;
	private String attr17;
	private int sortOrder;
	private String attr3;
	private String attr4;
	private String memo;
	private String attr5;
	private String attr6;
	private String attr7;
	private String attr8;
	private String attr9;
	private String attr10;
	private String attr11;
	private String attr12;
	private String attr13;
	private String attr14;
	private String attr15;
	private String attr16;
	private String extraText;
	/**
	 * The order here matches the attr field numbering, not the order the fields are declared in.
	 */
	private String[] attrKeys = new String[]{"车牌号", "品牌", "车型", "车款", "颜色", "发动机排量", "变速箱类型", "燃油类型", "排放标准", "登记车型", "车主姓名", "车主电话", "生产时间", "车辆服务属性", "车辆上牌时间", "登记的机构", "当前里程", "车架号"};

	public String getExtraText() {
		return this.extraText;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setRawText(String rawText) {
		this.rawText = rawText;
	}

	/**
	 * Keys are compared with equals, so they must match exactly. A null or unlisted key changes
	 * nothing. attr13 can be set only through this method.
	 */
	public void setAttribute(String k, String v) {
		if("车牌号".equals(k)) {
			this.attr0 = v;
		} else if("品牌".equals(k)) {
			this.attr1 = v;
		} else if("车型".equals(k)) {
			this.attr2 = v;
		} else if("车款".equals(k)) {
			this.attr3 = v;
		} else if("颜色".equals(k)) {
			this.attr4 = v;
		} else if("发动机排量".equals(k)) {
			this.attr5 = v;
		} else if("变速箱类型".equals(k)) {
			this.attr6 = v;
		} else if("燃油类型".equals(k)) {
			this.attr7 = v;
		} else if("排放标准".equals(k)) {
			this.attr8 = v;
		} else if("登记车型".equals(k)) {
			this.attr9 = v;
		} else if("车主姓名".equals(k)) {
			this.attr10 = v;
		} else if("车主电话".equals(k)) {
			this.attr11 = v;
		} else if("生产时间".equals(k)) {
			this.attr12 = v;
		} else if("车辆服务属性".equals(k)) {
			this.attr13 = v;
		} else if("车辆上牌时间".equals(k)) {
			this.attr14 = v;
		} else if("登记的机构".equals(k)) {
			this.attr15 = v;
		} else if("当前里程".equals(k)) {
			this.attr16 = v;
		} else if("车架号".equals(k)) {
			this.attr17 = v;
		}

	}

	public String getAttr0() {
		return this.attr0;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getAttr1() {
		return this.attr1;
	}

	public void setExtraText(String extraText) {
		this.extraText = extraText;
	}

	public String getAttr2() {
		return this.attr2;
	}

	public void setAttr0(String attr0) {
		this.attr0 = attr0;
	}

	public String getAttr4() {
		return this.attr4;
	}

	public void setAttr1(String attr1) {
		this.attr1 = attr1;
	}

	public String getAttr5() {
		return this.attr5;
	}

	public void setAttr2(String attr2) {
		this.attr2 = attr2;
	}

	public String getAttr6() {
		return this.attr6;
	}

	public void setAttr4(String attr4) {
		this.attr4 = attr4;
	}

	public String getAttr7() {
		return this.attr7;
	}

	public void setAttr5(String attr5) {
		this.attr5 = attr5;
	}

	public String getAttr8() {
		return this.attr8;
	}

	public void setAttr6(String attr6) {
		this.attr6 = attr6;
	}

	public String getAttr9() {
		return this.attr9;
	}

	public void setAttr7(String attr7) {
		this.attr7 = attr7;
	}

	public String getAttr10() {
		return this.attr10;
	}

	public void setAttr8(String attr8) {
		this.attr8 = attr8;
	}

	public String getAttr11() {
		return this.attr11;
	}

	public void setAttr9(String attr9) {
		this.attr9 = attr9;
	}

	public String getAttr12() {
		return this.attr12;
	}

	public void setAttr10(String attr10) {
		this.attr10 = attr10;
	}

	public String getAttr14() {
		return this.attr14;
	}

	public void setAttr11(String attr11) {
		this.attr11 = attr11;
	}

	public String getAttr15() {
		return this.attr15;
	}

	public void setAttr12(String attr12) {
		this.attr12 = attr12;
	}

	public String getAttr16() {
		return this.attr16;
	}

	public void setAttr14(String attr14) {
		this.attr14 = attr14;
	}

	public String getAttr17() {
		return this.attr17;
	}

	public void setAttr15(String attr15) {
		this.attr15 = attr15;
	}

	public String getAttr3() {
		return this.attr3;
	}

	public void setAttr16(String attr16) {
		this.attr16 = attr16;
	}

	public void setAttr17(String attr17) {
		this.attr17 = attr17;
	}

	public void setAttr3(String attr3) {
		this.attr3 = attr3;
	}

	/**
	 * Returns null for a null or unlisted key, and also for a listed key that has not been set.
	 * attr13 can be read only through this method.
	 */
	public String getAttribute(String k) {
		return "车牌号".equals(k)?this.attr0:("品牌".equals(k)?this.attr1:("车型".equals(k)?this.attr2:("车款".equals(k)?this.attr3:("颜色".equals(k)?this.attr4:("发动机排量".equals(k)?this.attr5:("变速箱类型".equals(k)?this.attr6:("燃油类型".equals(k)?this.attr7:("排放标准".equals(k)?this.attr8:("登记车型".equals(k)?this.attr9:("车主姓名".equals(k)?this.attr10:("车主电话".equals(k)?this.attr11:("生产时间".equals(k)?this.attr12:("车辆服务属性".equals(k)?this.attr13:("车辆上牌时间".equals(k)?this.attr14:("登记的机构".equals(k)?this.attr15:("当前里程".equals(k)?this.attr16:("车架号".equals(k)?this.attr17:null)))))))))))))))));
	}


}
