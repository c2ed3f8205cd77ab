/*
 * Holds the logged-in user's profile and vehicle details. Most string fields pass through
 * CryptoUtil keyed by uid: the plain setter stores xorDecrypt(uid, value), and the plain getter
 * returns xorEncrypt(uid, field). The Cipher accessors read and write the field unchanged. Each
 * call uses the uid current at that moment, so setUid must run before any keyed setter, and
 * changing uid later changes what the getters return. parse fills the object from a login
 * response, storing raw JSON strings through the Cipher setters and saving the uid to preferences.
 */
package com.zalremex.model;

import android.text.TextUtils;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.CryptoUtil;
import com.zalremex.util.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo extends JsonModel {
    /**
     * Key for every CryptoUtil call in this class. The uid itself is stored and returned unchanged
     * and never goes through CryptoUtil.
     */
    private String uid;
    private String nickname;
    private String realName;
    private String idCard;
    private String username;
    private String sex;
    private String phone;
    private String mac;
    private String imei;
    private String licenseNo;
    private String headUrl;
    private String birthday;
    private String vehicleNo;
    private String vin;
    private String sign;
    private String driveYears;
    private String carType;
    private String carBrand;
    private String plateNo;
    private String frameNo;

    /**
     * lat and lng are the only numeric fields and never go through CryptoUtil.
     */
    private double lat;
    private double lng;

    private String provinceId;

    private String cityId;
    private String inspectDate;
    private String ownerCode;

    /**
     * Callers set loggedIn and bound; parse changes neither.
     */
    private boolean loggedIn;
    private boolean bound;

    /**
     * Like every keyed getter here, this returns xorEncrypt(uid, driveYears), while
     * getDriveYearsCipher returns the stored value unchanged.
     */
    public String getDriveYears() {
        return CryptoUtil.xorEncrypt(uid, driveYears);
    }

    public void setDriveYears(String driveYears) {
        this.driveYears = CryptoUtil.xorDecrypt(uid, driveYears);
    }

    public String getCarType() {
        return CryptoUtil.xorEncrypt(uid, carType);
    }

    public void setCarType(String carType) {
        this.carType = CryptoUtil.xorDecrypt(uid, carType);
    }

    public String getCarBrand() {
        return CryptoUtil.xorEncrypt(uid, carBrand);
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = CryptoUtil.xorDecrypt(uid, carBrand);
    }

    /**
     * Returns the stored plateNo unchanged, unlike getPlateNo, which applies xorEncrypt. There is
     * no setPlateNoCipher, so every write goes through xorDecrypt.
     */
    public String getPlateNoCipher() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = CryptoUtil.xorDecrypt(uid, plateNo);
    }

    public String getPlateNo() {
        return CryptoUtil.xorEncrypt(uid, plateNo);
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = CryptoUtil.xorDecrypt(uid, frameNo);
    }

    /**
     * frameNo, like plateNo, has a raw getter but only a keyed setter.
     */
    public String getFrameNoCipher() {
        return frameNo;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getFrameNo() {
        return CryptoUtil.xorEncrypt(uid, frameNo);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public double getLat() {
        return lat;
    }

    public void setInspectDate(String inspectDate) {
        this.inspectDate = inspectDate;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Unlike provinceId, cityId and inspectDate, ownerCode goes through CryptoUtil in both
     * directions.
     */
    public void setOwnerCode(String ownerCode) {
        this.ownerCode = CryptoUtil.xorDecrypt(uid, ownerCode);
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getInspectDate() {
        return inspectDate;
    }

    public String getOwnerCode() {
        return CryptoUtil.xorEncrypt(uid, ownerCode);
    }

    /**
     * Every string field starts empty rather than null, lat and lng start at 99999, loggedIn is
     * cleared, and bound keeps Java's default false.
     */
    public UserInfo() {
        uid = "";
        username = "";
        realName = "";
        nickname = "";
        idCard = "";
        headUrl = "";
        sex = "";
        phone = "";
        loggedIn = false;
        mac = "";
        imei = "";
        licenseNo = "";
        birthday = "";
        vehicleNo = "";
        vin = "";
        sign = "";
        driveYears = "";
        carType = "";
        carBrand = "";
        plateNo = "";
        frameNo = "";

        lat = 99999;
        lng = 99999;

        provinceId = "";

        cityId = "";
        inspectDate = "";
        ownerCode = "";
    }

    public String getUid() {
        return uid;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public void parse(JSONObject jsonObject) throws JSONException {
        // A null object leaves the instance unchanged. Otherwise uid is set first, so later keyed
        // calls on this object use the parsed uid.
        if(jsonObject != null) {
            setUid(jsonObject.optString("uid"));
            String uidKey = TApplication.context.getString(R.string.user_uid_key);
            // The parsed uid is written to preferences under the configured key before any other
            // field is read.
            PrefsUtil.putString(uidKey, getUid());
            setUsernameCipher(jsonObject.optString("username"));
            // the account's user name is its phone number (saveUser keeps it as user_phone)
            setTel(getUsernameCipher());

            if(jsonObject.has("Bind")) {
                JSONObject bind = jsonObject.optJSONObject("Bind");
                // Bind data is used only when its code is the string 200 and its result array is
                // non-empty. Only the first element supplies mac and imei.
                if("200".equals(bind.optString("code"))) {
                    if(bind.has("result")) {
                        JSONArray result = bind.optJSONArray("result");
                        if(result.length()>0) {
                            // getJSONObject throws JSONException if the first element is not an
                            // object, and parse passes that exception on to its caller.
                            setMacCipher(result.getJSONObject(0).optString("mac"));
                            // imei has no keyed accessors, so setImei stores the value unchanged.
                            setImei(result.getJSONObject(0).optString("imei"));
                        }
                    }
                }
            }

            if(jsonObject.has("profile")) {
                JSONObject profile = jsonObject.optJSONObject("profile");
                // Profile fields are read only when the profile code is 200 and a result object is
                // present. Each is stored raw through its Cipher setter, and optString turns a
                // missing key into an empty string.
                if("200".equals(profile.optString("code"))) {
                    if(profile.has("result")) {
                        JSONObject result = profile.optJSONObject("result");
                        setBirthdayCipher(result.optString("birthday"));
                        setDriveYearsCipher(result.optString("drive_years"));
                        setHeadUrlCipher(result.optString("head_url"));
                        setNicknameCipher(result.optString("nickname"));
                        // fall back to the username when no nickname is set
                        if(TextUtils.isEmpty(getNicknameCipher())) {
                            setNicknameCipher(getUsernameCipher());
                        }
                        setSexCipher(result.optString("sex"));
                        setSignCipher(result.optString("sign"));
                    }
                }
            }
        }
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getNicknameCipher() {
        return nickname;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * Replacing uid does not re-key the stored fields. Values set under the old uid are read back
     * through xorEncrypt with the new one.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return CryptoUtil.xorEncrypt(uid, nickname);
    }

    public void setNicknameCipher(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrlCipher() {
        return headUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = CryptoUtil.xorDecrypt(uid, nickname);
    }

    public String getHeadUrl() {
        return CryptoUtil.xorEncrypt(uid, headUrl);
    }

    public void setHeadUrlCipher(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRealNameCipher() {
        return realName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = CryptoUtil.xorDecrypt(uid, headUrl);
    }

    public String getRealName() {
        return CryptoUtil.xorEncrypt(uid, realName);
    }

    public void setRealNameCipher(String realName) {
        this.realName = realName;
    }

    public String getIdCardCipher() {
        return idCard;
    }

    public void setRealName(String realName) {
        this.realName = CryptoUtil.xorDecrypt(uid, realName);
    }

    public String getIdCard() {
        return CryptoUtil.xorEncrypt(uid, idCard);
    }

    public void setIdCardCipher(String idCard) {
        this.idCard = idCard;
    }

    public String getUsernameCipher() {
        return username;
    }

    public void setIdCard(String idCard) {
        this.idCard = CryptoUtil.xorDecrypt(uid, idCard);
    }

    public String getUsername() {
        return CryptoUtil.xorEncrypt(uid, username);
    }

    public void setUsernameCipher(String username) {
        this.username = username;
    }

    public String getSexCipher() {
        return sex;
    }

    public void setUsername(String username) {
        this.username = CryptoUtil.xorDecrypt(uid, username);
    }

    public String getSex() {
        return CryptoUtil.xorEncrypt(uid, sex);
    }

    public void setSexCipher(String sex) {
        this.sex = sex;
    }

    /**
     * getPhone applies xorEncrypt to phone, while getTel returns the same field unchanged;
     * setPhone and setTel differ in the same way.
     */
    public String getPhone() {
        return CryptoUtil.xorEncrypt(uid, phone);
    }

    public void setSex(String sex) {
        this.sex = CryptoUtil.xorDecrypt(uid, sex);
    }

    public void setPhone(String phone) {
        this.phone = CryptoUtil.xorDecrypt(uid, phone);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getMacCipher() {
        return mac;
    }

    public void setMacCipher(String mac) {
        this.mac = mac;
    }

    /**
     * parse fills mac raw through setMacCipher, so getMac returns xorEncrypt applied to that raw
     * value.
     */
    public String getMac() {
        return CryptoUtil.xorEncrypt(uid, mac);
    }

    public void setMac(String mac) {
        this.mac = CryptoUtil.xorDecrypt(uid, mac);
    }

    public String getLicenseNoCipher() {
        return licenseNo;
    }

    public void setLicenseNoCipher(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getLicenseNo() {
        return CryptoUtil.xorEncrypt(uid, licenseNo);
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = CryptoUtil.xorDecrypt(uid, licenseNo);
    }

    public String getBirthdayCipher() {
        return birthday;
    }

    public void setBirthdayCipher(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return CryptoUtil.xorEncrypt(uid, birthday);
    }

    public void setBirthday(String birthday) {
        this.birthday = CryptoUtil.xorDecrypt(uid, birthday);
    }

    /**
     * vehicleNo and vin have only keyed accessors, so every read and write of them goes through
     * CryptoUtil.
     */
    public String getVehicleNo() {
        return CryptoUtil.xorEncrypt(uid, vehicleNo);
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = CryptoUtil.xorDecrypt(uid, vehicleNo);
    }

    public String getVin() {
        return CryptoUtil.xorEncrypt(uid, vin);
    }

    public void setVin(String vin) {
        this.vin = CryptoUtil.xorDecrypt(uid, vin);
    }

    public String getSignCipher() {
        return sign;
    }

    public void setSignCipher(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return CryptoUtil.xorEncrypt(uid, sign);
    }

    public void setSign(String sign) {
        this.sign = CryptoUtil.xorDecrypt(uid, sign);
    }

    public String getDriveYearsCipher() {
        return driveYears;
    }

    public void setDriveYearsCipher(String driveYears) {
        this.driveYears = driveYears;
    }

    /**
     * Raw accessors for the phone field, paired the way the Cipher methods are for other fields.
     */
    public String getTel() {
        return phone;
    }

    public void setTel(String tel) {
        this.phone = tel;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }
}
