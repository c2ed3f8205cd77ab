/*
 * Stores one vehicle's details as strings, plus an int uid. Each field is reached either through
 * its own typed setter and getter or through setAttribute and getAttribute, which pick the same
 * field from a text label. A value written one way can therefore be read back the other way.
 * Nothing is validated or converted: any string, null included, is stored as given, and every
 * field starts null except uid, which starts at 0.
 */
package com.zalremex.model;

/**
 * Holds the vehicle attributes named by attrKeys. setAttribute and getAttribute pair each key with
 * its field, for example "车架号" with frameNum. To add a key, update attrKeys, setAttribute and
 * getAttribute together.
 */
public class VehicleDetail {

	/**
	 * This field, along with uid, modelId and brandId, has no label, so setAttribute never changes
	 * these four and getAttribute never returns them.
	 */
	private String modelDetail;
	private String carNum;
	private String brandName;
	private String modelName;
	private String frameNum;
	private int uid;
	/**
	 * This is the field behind the label "车款" in both setAttribute and getAttribute.
	 */
	private String outYear;
	private String color;
	private String modelId;
	private String enginDisp;
	private String gearbox;
	private String fuel;
	private String exhaust;
	private String regver;
	private String ownerName;
	private String ownerTel;
	private String proTime;
	private String serviceAttribute;
	private String boardTime;
	private String boardOrg;
	private String curMileage;
	private String brandId;
	/**
	 * The order here matches setAttribute and getAttribute, not the order the fields are declared in.
	 */
	private String[] attrKeys = new String[]{"车牌号", "品牌", "车型", "车款", "颜色", "发动机排量", "变速箱类型", "燃油类型", "排放标准", "登记车型", "车主姓名", "车主电话", "生产时间", "车辆服务属性", "车辆上牌时间", "登记的机构", "当前里程", "车架号"};

	public String getBrandId() {
		return this.brandId;
	}

	/**
	 * This is the only method that writes uid.
	 */
	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setModelDetail(String modelDetail) {
		this.modelDetail = modelDetail;
	}

	/**
	 * Keys are compared with equals, so they must match exactly. A null or unlisted key changes
	 * nothing. serviceAttribute can be set only through this method.
	 */
	public void setAttribute(String k, String v) {
		// The chain stops at the first label that matches. All 18 labels are distinct, so the
		// order of the tests never changes which field is written. For example, setAttribute("颜色",
		// "white") writes color, and getColor then returns "white".
		if("车牌号".equals(k)) {
			this.carNum = v;
		} else if("品牌".equals(k)) {
			this.brandName = v;
		} else if("车型".equals(k)) {
			this.modelName = v;
		} else if("车款".equals(k)) {
			this.outYear = v;
		} else if("颜色".equals(k)) {
			this.color = v;
		} else if("发动机排量".equals(k)) {
			this.enginDisp = v;
		} else if("变速箱类型".equals(k)) {
			this.gearbox = v;
		} else if("燃油类型".equals(k)) {
			this.fuel = v;
		} else if("排放标准".equals(k)) {
			this.exhaust = v;
		} else if("登记车型".equals(k)) {
			this.regver = v;
		} else if("车主姓名".equals(k)) {
			this.ownerName = v;
		} else if("车主电话".equals(k)) {
			this.ownerTel = v;
		} else if("生产时间".equals(k)) {
			this.proTime = v;
		} else if("车辆服务属性".equals(k)) {
			this.serviceAttribute = v;
		} else if("车辆上牌时间".equals(k)) {
			this.boardTime = v;
		} else if("登记的机构".equals(k)) {
			this.boardOrg = v;
		} else if("当前里程".equals(k)) {
			this.curMileage = v;
		} else if("车架号".equals(k)) {
			this.frameNum = v;
		}

	}

	public String getCarNum() {
		return this.carNum;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getBrandName() {
		return this.brandName;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getModelName() {
		return this.modelName;
	}

	/**
	 * This writes the same field as setAttribute with the label "车牌号", so whichever call comes
	 * last decides the value.
	 */
	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public String getColor() {
		return this.color;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getEnginDisp() {
		return this.enginDisp;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getGearbox() {
		return this.gearbox;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getFuel() {
		return this.fuel;
	}

	public void setEnginDisp(String enginDisp) {
		this.enginDisp = enginDisp;
	}

	public String getExhaust() {
		return this.exhaust;
	}

	public void setGearbox(String gearbox) {
		this.gearbox = gearbox;
	}

	public String getRegver() {
		return this.regver;
	}

	public void setFuel(String fuel) {
		this.fuel = fuel;
	}

	public String getOwnerName() {
		return this.ownerName;
	}

	public void setExhaust(String exhaust) {
		this.exhaust = exhaust;
	}

	public String getOwnerTel() {
		return this.ownerTel;
	}

	public void setRegver(String regver) {
		this.regver = regver;
	}

	public String getProTime() {
		return this.proTime;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getBoardTime() {
		return this.boardTime;
	}

	public void setOwnerTel(String ownerTel) {
		this.ownerTel = ownerTel;
	}

	public String getBoardOrg() {
		return this.boardOrg;
	}

	public void setProTime(String proTime) {
		this.proTime = proTime;
	}

	public String getCurMileage() {
		return this.curMileage;
	}

	public void setBoardTime(String boardTime) {
		this.boardTime = boardTime;
	}

	public String getFrameNum() {
		return this.frameNum;
	}

	public void setBoardOrg(String boardOrg) {
		this.boardOrg = boardOrg;
	}

	public String getOutYear() {
		return this.outYear;
	}

	public void setCurMileage(String curMileage) {
		this.curMileage = curMileage;
	}

	public void setFrameNum(String frameNum) {
		this.frameNum = frameNum;
	}

	public void setOutYear(String outYear) {
		this.outYear = outYear;
	}

	/**
	 * Returns null for a null or unlisted key, and also for a listed key that has not been set.
	 * serviceAttribute can be read only through this method.
	 */
	public String getAttribute(String k) {
		// The nested conditional tests the same labels as setAttribute, in the same order, and
		// falls through to null when none match. For example, after setFrameNum("X1"),
		// getAttribute("车架号") returns "X1". A label added here but not in setAttribute can be read
		// by label but never written by label.
		return "车牌号".equals(k)?this.carNum:("品牌".equals(k)?this.brandName:("车型".equals(k)?this.modelName:("车款".equals(k)?this.outYear:("颜色".equals(k)?this.color:("发动机排量".equals(k)?this.enginDisp:("变速箱类型".equals(k)?this.gearbox:("燃油类型".equals(k)?this.fuel:("排放标准".equals(k)?this.exhaust:("登记车型".equals(k)?this.regver:("车主姓名".equals(k)?this.ownerName:("车主电话".equals(k)?this.ownerTel:("生产时间".equals(k)?this.proTime:("车辆服务属性".equals(k)?this.serviceAttribute:("车辆上牌时间".equals(k)?this.boardTime:("登记的机构".equals(k)?this.boardOrg:("当前里程".equals(k)?this.curMileage:("车架号".equals(k)?this.frameNum:null)))))))))))))))));
	}


}
