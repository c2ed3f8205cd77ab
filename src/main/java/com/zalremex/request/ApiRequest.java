/*
 * Builds the app's HTTP requests and hands each one to a BaseRequest helper together with the
 * caller's listener or callback and a requestWhat value, which is passed along unchanged. The body
 * takes one of three forms: a JSONObject for the "rest/..." style paths, a query string formatted
 * into the URL for GET calls, or a params object for form posts. Absolute URLs are either fixed
 * strings or joined from host, port, project and path fields held statically on TApplication.
 * Along the way the methods read shared state from TApplication (current user, context), PrefsUtil
 * and the push SDK. Most methods catch JSONException and then return null, so callers must handle
 * a null result.
 */
package com.zalremex.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.callback.JsonCallback;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.CityInfo;
import com.zalremex.model.GpsInfo;
import com.zalremex.model.JsonModel;
import com.zalremex.model.PlateInfo;
import com.zalremex.model.Preferences;
import com.zalremex.model.UserInfo;
import com.zalremex.model.VehicleDetail;
import com.zalremex.model.VersionInfo;
import com.zalremex.model.ViolationList;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.DateUtil;
import com.zalremex.util.Md5Util;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.RsaSigner;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest extends BaseRequest {

	/**
	 * Holds the single instance created by getInstance; it is never reset, so it lives for the
	 * rest of the process.
	 */
	private static ApiRequest instance;

	public ApiRequest(Context context) {
		super(context);
	}

	/**
	 * Lazy, unsynchronized creation: only the context from the first call ever reaches
	 * BaseRequest, and every later context argument is ignored.
	 */
	public static ApiRequest getInstance(Context context) {
		if (instance == null) {
			instance = new ApiRequest(context);
		}
		return instance;
	}

	/**
	 * 百度ping
	 * 
	 * @param listener
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c pingBaidu(ResultListener listener, int requestWhat) {
		// Reads the target from the "ping_url" preference on each call, so a stored value
		// overrides the built-in default without a code change.
		String url = PrefsUtil.getString("ping_url", "https://www.baidu.com/");
		return getWithCallback(url, listener, requestWhat);
	}

	/**
	 * 获取车型年款
	 * 
	 * @param listener
	 * @param brandId
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c queryModelYears(ResultListener listener, int brandId, int requestWhat) {
		// The body holds only brand_id. Its result feeds queryCarLevels, whose out_year argument
		// is one of the years returned here.
		String url = "rest/car/modelyear/list.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("brand_id", brandId);
			// The trailing 0 or 1 passed to the helpers varies per endpoint (0 here, 1 for
			// user-bound calls such as queryMyCars); keep the same value when moving a call to
			// another helper.
			shareRequest = postJsonDefaultHost(url, jsonObject, listener, requestWhat, 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	public com.a.a.d.c updateProfile(ResultListener listener, int requestWhat, UserInfo userInfo) {
		String url = "rest/user/profile/update.do";
		com.a.a.d.c shareRequest = null;
		// Catches Exception rather than only JSONException, so a NumberFormatException from any
		// Integer.parseInt or Long.parseLong below makes the method return null instead of
		// throwing.
		try {
			if (userInfo != null) {
				JSONObject jsonObject = new JSONObject();
				// The uid must be a numeric string: "1024" becomes the JSON number 1024, while a
				// null or non-numeric uid ends the method with a null result.
				jsonObject.put("uid", Long.parseLong(userInfo.getUid()));
				// The "" + prefix turns a null cipher into the four-letter string "null" instead
				// of leaving the key out; the same holds for head_url and sign below.
				jsonObject.put("nickname", "" + userInfo.getNicknameCipher());
				if (!StringUtils.isEmptyOrNull(userInfo.getBirthdayCipher())) {
					jsonObject.put("birthday", userInfo.getBirthdayCipher());
				}
				// An empty or null drive-years value is sent as 0, so the key is always present;
				// "7" is sent as the number 7.
				jsonObject.put("drive_years",
						TextUtils.isEmpty(userInfo.getDriveYearsCipher()) ? 0 : Integer.parseInt(userInfo.getDriveYearsCipher()));
				jsonObject.put("head_url", "" + userInfo.getHeadUrlCipher());
				// Sex, province and city are optional: each is added only when non-empty and must
				// then parse as an int.
				if (!StringUtils.isEmptyOrNull(userInfo.getSexCipher())) {
					jsonObject.put("sex", Integer.parseInt(userInfo.getSexCipher()));
				}
				jsonObject.put("sign", "" + userInfo.getSignCipher());
				if (!StringUtils.isEmptyOrNull(userInfo.getProvinceId())) {
					jsonObject.put("province", Integer.parseInt(userInfo.getProvinceId()));
				}
				if (!StringUtils.isEmptyOrNull(userInfo.getCityId())) {
					jsonObject.put("city", Integer.parseInt(userInfo.getCityId()));
				}
				shareRequest = postJsonForModelWithToken(url, jsonObject, JsonModel.class, listener,
						requestWhat, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * 提交高级驾驶员辅助授权代码
	 * 
	 * @param listener
	 * @param requestWhat
	 * @param auth_code
	 * @param is_ok
	 *            授权成功或取消的标识
	 * @param state
	 * @return
	 */
	public com.a.a.d.c submitAdasAuth(ResultListener listener, int requestWhat, String auth_code, int is_ok, int state) {
		// Returns null when there is no current user, because the NullPointerException from
		// getCurrentUser().getUid() falls into the Exception catch below.
		String url = "rest/data//adas/auth.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// uid is sent as the raw string here, unlike updateProfile and bindDevice, which send
			// it as a long.
			if (!TextUtils.isEmpty(TApplication.getCurrentUser().getUid()))
				jsonObject.put("uid", TApplication.getCurrentUser().getUid());
			jsonObject.put("auth_code", auth_code);
			jsonObject.put("is_ok", is_ok);
			jsonObject.put("state", state);
			// The null model class passes no response type to the helper, so this call needs only
			// the listener's reply.
			shareRequest = postJsonForModelWithToken(url, jsonObject, null, listener, requestWhat,
					1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * 
	 * @param listener
	 * @param brandId
	 * @param modelName
	 * @param outYear
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c queryCarLevels(ResultListener listener, int brandId, String modelName, String outYear, int requestWhat) {
		// The three fields narrow step by step: brand_id from the brand list, model_name, and an
		// out_year taken from queryModelYears.
		String url = "rest/car/level/list.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("brand_id", brandId);
			jsonObject.put("model_name", modelName);
			jsonObject.put("out_year", outYear);
			shareRequest = postJsonDefaultHost(url, jsonObject, listener, requestWhat, 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	public com.a.a.d.c sendDeviceCommand(ResultListener listener, int cmd, String execTime, boolean isRepeat, int requestWhat) {
		com.a.a.d.c shareRequest = null;
		// Builds a two-level body; for cmd 3, time "0800" and repeat true the JSON is
		// {"cmd":3,"params":{"exc_time":"0800","repeat":true}}.
		String url = "/rest/device/cmd/send";
		try {
			JSONObject jsonObject = new JSONObject();
			JSONObject params = new JSONObject();
			jsonObject.put("cmd", cmd);
			params.put("exc_time", execTime);
			params.put("repeat", isRepeat);
			jsonObject.put("params", params);
			shareRequest = postJsonForModel(url, jsonObject, UserInfo.class, listener, requestWhat);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * 更新城市信息
	 * 
	 * @param listener
	 * @param requestWhat
	 * @param isReset
	 *            是否需要重置城市信息
	 * @return
	 */
	public com.a.a.d.c updateCity(ResultListener listener, int requestWhat, boolean isReset) {
		// Sends id 0 when isReset is true. Otherwise it sends the stored city id, and that also
		// falls back to 0 when none is stored, so the server sees the same id as for a reset.
		String url = "/rest/user/city/update";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			if (isReset) {
				jsonObject.put("id", 0);
			} else {
				jsonObject.put("id", PrefsUtil.getInt(TApplication.context.getString(R.string.shared_city_id), 0));
			}
			shareRequest = postJsonForModel(url, jsonObject, CityInfo.class, listener, requestWhat);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * @param listener
	 * @param uid
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c queryMyCars(ResultListener listener, long uid, int requestWhat) {
		// Used in place of a stored user: the caller passes uid as a long and it goes out
		// unchanged.
		String url = "rest/user/mycar.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("uid", uid);
			shareRequest = postJsonDefaultHost(url, jsonObject, listener, requestWhat, 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * @param listener
	 * @param uid
	 * @param carInfo
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c submitCarInfo(ResultListener listener, long uid, VehicleDetail carInfo, int requestWhat) {
		// Builds a nested car_info object that repeats the uid; numeric-looking fields are
		// converted only when non-empty.
		String url = "rest/user/mycar/submit.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("uid", uid);
			JSONObject car_info = new JSONObject();
			car_info.put("car_num", carInfo.getCarNum());
			car_info.put("uid", uid);
			if (!StringUtils.isEmptyOrNull(carInfo.getBrandId())) {
				// brand_id and engin_disp must be integer strings and cur_mileage a float string
				// such as "12500.5". A bad value throws NumberFormatException, which the second
				// catch turns into a null result before anything is saved or sent.
				car_info.put("brand_id", Integer.parseInt(carInfo.getBrandId()));
			}
			car_info.put("model_name", carInfo.getModelName());
			car_info.put("out_year", carInfo.getOutYear());
			if (!StringUtils.isEmptyOrNull(carInfo.getEnginDisp())) {
				car_info.put("engin_disp", Integer.parseInt(carInfo.getEnginDisp()));
			}
			car_info.put("gearbox", carInfo.getGearbox());
			car_info.put("fuel", carInfo.getFuel());
			car_info.put("exhaust", carInfo.getExhaust());
			car_info.put("regver", carInfo.getRegver());
			car_info.put("pro_time", carInfo.getProTime());
			car_info.put("board_time", carInfo.getBoardTime());
			car_info.put("board_org", carInfo.getBoardOrg());
			if (!StringUtils.isEmptyOrNull(carInfo.getCurMileage())) {
				car_info.put("cur_mileage", Float.parseFloat(carInfo.getCurMileage()));
			}
			car_info.put("frame_num", carInfo.getFrameNum());
			car_info.put("owner_name", carInfo.getOwnerName());
			car_info.put("owner_tel", carInfo.getOwnerTel());
			// server_attribute is always 0 from this client.
			car_info.put("server_attribute", 0);
			car_info.put("color", carInfo.getColor());

			jsonObject.put("car_info", car_info);
			// brand_name is added after car_info goes into the request object, but before the
			// string is written to prefs, so the stored license info always includes it.
			car_info.put("brand_name", carInfo.getBrandName());
			// The prefs write happens before the request is posted, so the local copy changes even
			// when the server later rejects the submission.
			PrefsUtil.putString(TApplication.context.getString(R.string.shared_my_license_info), car_info.toString());
			shareRequest = postJsonDefaultHost(url, jsonObject, listener, requestWhat, 1);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * 查询车管所列表
	 * 
	 * @param listener
	 * @param appKey
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c queryIllegalCarOrg(ResultListener listener, String appKey, int requestWhat) {
		// The appKey is formatted into the query as given; the helper reads the list of PlateInfo
		// entries from the response's "data" field.
		String url = String.format("http://api.jisuapi.com/illegal/carorg?appkey=%s", appKey);
		return getModelList(url, PlateInfo.class, listener, requestWhat, "data");
	}

	public com.a.a.d.c queryDeviceOrder(ResultListener listener, String uid, int is_buy, int requestWhat) {
		String url = "/rest/device/order/query";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// uid must parse as an int; a non-numeric value throws NumberFormatException out of
			// the method, since only JSONException is caught.
			jsonObject.put("uid", Integer.parseInt(uid));
			jsonObject.put("is_buy", is_buy);
			shareRequest = postJson(url, jsonObject, listener, requestWhat);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	public com.a.a.d.c submitFeedback(ResultListener listener, String content, long uid, int requestWhat) {
		String url = "rest/user/feedback.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("content", content);
			jsonObject.put("uid", uid);
			// Feedback is not tied to the current user: uid comes from the caller and goes out as
			// a long.
			shareRequest = postJsonDefaultHost(url, jsonObject, listener, requestWhat, 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	public com.a.a.d.c login(ResultListener listener, String tel, String pwd, int requestWhat) {
		// This overload always passes isCache as true.
		return login(listener, tel, pwd, requestWhat, true);
	}

	/**
	 * @param listener
	 * @param tel
	 * @param pwd
	 * @param requestWhat
	 * @param isCache
	 * @return
	 */
	public com.a.a.d.c login(ResultListener listener, String tel, String pwd, int requestWhat, boolean isCache) {
		String url = "rest/user/login.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("tel", tel);
			jsonObject.put("pwd", pwd);

			// An empty or null push client id is sent as "" so the client_id key is always
			// present.
			String clientId = PushManager.getInstance().getClientid(TApplication.context);
			if (TextUtils.isEmpty(clientId)) {
				jsonObject.put("client_id", "");
			} else {
				jsonObject.put("client_id", clientId);
			}
			jsonObject.put("sys_type", "android");
			// Defaults to true when the preference is absent. The version is sent as the version
			// name with its dots removed, so "2.3.1" becomes 231 and "1.10" becomes 110; a name
			// with non-digit characters makes Integer.parseInt throw.
			if (PrefsUtil.getBoolean(TApplication.context.getString(R.string.shared_force_update), true)) {
				jsonObject.put("version", Integer.parseInt(CommonUtil.getVersionName(TApplication.context).replace(".", "")));
			} else {
				// 0 is sent instead of the real version when the force-update preference is false.
				jsonObject.put("version", 0);
			}

			// pwd is sent exactly as passed in; unlike register, resetPassword and updatePassword,
			// this method does not hash it.
			shareRequest = postJsonForModelCachedWithToken(url, jsonObject, UserInfo.class, listener, requestWhat,
					isCache, 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	public com.a.a.d.c queryDeviceOrderUpdate(ResultListener listener, String uid, String orderId, long time, int requestWhat) {
		String url = "/rest/device/order/update";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// Same int parsing rule as queryDeviceOrder: a non-numeric uid throws
			// NumberFormatException to the caller.
			jsonObject.put("uid", Integer.parseInt(uid));
			jsonObject.put("order_id", orderId);
			jsonObject.put("time", time);
			shareRequest = postJson(url, jsonObject, listener, requestWhat);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * @param listener
	 * @param sign
	 * @param merchant
	 * @param time
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c getInstallService(ResultListener listener, String sign, String merchant, String time, int requestWhat) {
		// The caller supplies sign, merchant and time already computed; they are formatted into
		// the query string in that order.
		String url = String.format("http://www.merchant.example/Api/Merchant/getInstallService?sign=%s&merchant=%s&time=%s", sign, merchant, time);
		return getWithCallback(url, listener, requestWhat);
	}

	/**
	 * 
	 * @param listener
	 * @param sign
	 * @param merchant
	 * @param time
	 * @param orderIds
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c queryOrderList(ResultListener listener, String sign, String merchant, String time, String orderIds, int requestWhat) {
		// orderIds is passed as one string, formatted into the query as given.
		String url = String.format("http://www.merchant.example/Api/Merchant/orderList?sign=%s&merchant=%s&time=%s&order_ids=%s", sign, merchant, time,
				orderIds);
		return getWithCallback(url, listener, requestWhat);
	}

	/*************************** 用户服务 ***************************/

	/**
	 * 违章查询
	 * 
	 * @param listener
	 * @param key
	 * @param carOrg
	 * @param lsPrefix
	 * @param lsNum
	 * @param lsType
	 * @param frameno
	 * @param engineno
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c queryIllegalRecord(ResultListener listener, String key, String carOrg, String lsPrefix, String lsNum, String lsType,
			String frameno, String engineno, int requestWhat) {
		// All seven values are inserted by String.format exactly as given, in placeholder order.
		// The response is parsed into a ViolationList.
		String url = String.format(
				"http://api.jisuapi.com/illegal/query?appkey=%s&carorg=%s&lsprefix=%s&lsnum=%s&lstype=%s&frameno=%s&engineno=%s", key, carOrg,
				lsPrefix, lsNum, lsType, frameno, engineno);
		return getModel(url, listener, ViolationList.class, requestWhat);
	}

	/**
	 * 下单
	 * 
	 * @param listener
	 * @param uid
	 * @param userName
	 * @param tel
	 * @param userMsg
	 * @param isBuy
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c placeInstallOrder(ResultListener listener, String uid, String userName, String tel, String goodsId, String goodsNum,
			String installType, String carBrand, String carModel, String province, String city, String country, String address,
			String userMsg, long time, int isBuy, int requestWhat) {
		String url = "/rest/device/order/install";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// uid, install_type, province and country are sent only when non-empty and must then
			// be integer strings.
			if (!StringUtils.isEmptyOrNull(uid)) {
				jsonObject.put("uid", Integer.parseInt(uid));
			}
			jsonObject.put("is_buy", isBuy);
			jsonObject.put("goods_id", goodsId);
			jsonObject.put("user_name", userName);
			jsonObject.put("tel", tel);
			jsonObject.put("goods_num", goodsNum);
			if (!StringUtils.isEmptyOrNull(installType)) {
				jsonObject.put("install_type", Integer.parseInt(installType));
			}
			jsonObject.put("car_brand", carBrand);
			jsonObject.put("car_model", carModel);
			if (!StringUtils.isEmptyOrNull(province)) {
				jsonObject.put("province", Integer.parseInt(province));
			}
			// city is parsed without an emptiness check, so an empty or null city throws
			// NumberFormatException out of the method, since only JSONException is caught.
			jsonObject.put("city", Integer.parseInt(city));
			if (!StringUtils.isEmptyOrNull(country)) {
				jsonObject.put("country", Integer.parseInt(country));
			}
			jsonObject.put("address", address);
			jsonObject.put("user_msg", userMsg);
			jsonObject.put("time", time);
			shareRequest = postJson(url, jsonObject, listener, requestWhat);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * 下单
	 * 
	 * @param listener
	 * @param sign
	 * @param merchant
	 * @param time
	 * @param goodId
	 * @param num
	 * @param instalType
	 * @param carBrand
	 * @param carModel
	 * @param province
	 * @param city
	 * @param country
	 * @param address
	 * @param userName
	 * @param tel
	 * @param userMsg
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c addOrder(ResultListener listener, String sign, String merchant, String time, String goodId, String num, String instalType,
			String carBrand, String carModel, String province, String city, String country, String address,String userName,String tel, String userMsg, int requestWhat) {
		// Every argument is passed as a string, with no int conversion, unlike placeInstallOrder,
		// which sends the same kind of order as typed JSON.
		com.a.a.d.g params = new com.a.a.d.g();
		params.b("sign", sign);
		params.b("merchant", merchant);
		params.b("time", time);
		params.b("goods_id", goodId);
		params.b("goods_num", num);
		params.b("install_type", instalType);
		params.b("car_brand", carBrand);
		params.b("car_model", carModel);
		params.b("province", province);
		params.b("city", city);
		params.b("country", country);
		params.b("address", address);
		params.b("username", userName);
		params.b("tel", tel);
		params.b("usermsg", userMsg);
		// The URL ends in "?" and the field values travel as the post's entity rather than in the
		// query.
		String url = "http://www.merchant.example/Api/Merchant/addOrder?";
		return postWithEntity(url, listener, params, requestWhat);
	}

	/**
	 * 校验已经绑定的列表
	 * 
	 * @param listener
	 * @param devices
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c checkBinds(ResultListener listener, List devices, int device_type, int requestWhat) {
		// devices must hold Preferences objects: each one's subtitle becomes device_code, and any
		// other element type throws ClassCastException.
		String url = "rest/user/check/binds.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			JSONArray jsonArray = new JSONArray();
			for (int i = 0; i < devices.size(); i++) {
				JSONObject jsonObject1 = new JSONObject();
				jsonObject1.put("device_code", ((Preferences) devices.get(i)).getSubtitle());
				// device_type goes out as a string, e.g. "2", while bindDevice and unbindDevice
				// send it as a number.
				jsonObject1.put("device_type", "" + device_type);
				jsonArray.put(jsonObject1);
			}
			// An empty devices list sends {"devices":[]}.
			jsonObject.put("devices", jsonArray);
			shareRequest = postJsonDefaultHost(url, jsonObject, listener, requestWhat, 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * 代驾下单，参数经RSA签名
	 * 
	 * @param listener
	 * @param jsonObject
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c submitDaijiaOrder(ResultListener listener, JSONObject jsonObject, int requestWhat) {
		String utl = "http://page.kuaidadi.com/m/dj.html?sc=2&daijia_lat=123&daijia_lng=45";
		com.a.a.d.c shareRequest = null;
		try {
			com.a.a.d.g params = new com.a.a.d.g();

			// The caller's JSON is sent as one string field, orderStr.
			String orderStr = jsonObject.toString();
			String charset = "utf-8";
			String userType = "DemoApp";
			String signType = "RSA";
			params.b("charset", charset);
			params.b("orderStr", orderStr);
			params.b("userType", userType);

			// The signed text must list the same three fields in this order with the same values
			// that go out; for orderStr {"a":1} it reads
			// charset=utf-8&orderStr={"a":1}&userType=DemoApp.
			String dataSource = "charset=" + charset + "&orderStr=" + orderStr + "&userType=" + userType;
			// getBytes() uses the platform default charset, not the charset value sent alongside.
			String sign = RsaSigner.sign(dataSource.getBytes());
			params.b("sign", sign);
			params.b("sign_type", signType);

			shareRequest = postWithEntity(utl, listener, params, requestWhat);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showShortToast(e.getMessage());
		}
		return shareRequest;
	}

	/**
	 * 提交预装订单号
	 * 
	 * @param callback
	 * @param preSetterOrderId
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c sendPreSetterOrder(StringResultListener callback, String preSetterOrderId, int requestWhat) {
		com.a.a.d.g params = new com.a.a.d.g();
		params.b("s_preSetterOrderId", preSetterOrderId);

		String url = "http://" + TApplication.orderServiceAddress + ":" + TApplication.orderServicePort + TApplication.orderServiceProject + TApplication.orderDetailUrl;
		return postEntity(url, params, callback, requestWhat);
	}

	/**
	 * 绑定车牌号
	 * 
	 * @param userId
	 * @param carNum
	 * @return
	 */
	public com.a.a.d.c submitCarNum(StringResultListener callback, String userId, String carNum, String addressNum, int requestWhat) {
		// The plate and the address part are joined with no separator, so "A1234" and "B" become
		// "A1234B". A null part is appended as the text "null".
		String carNumTmp = new StringBuffer().append(carNum).append(addressNum).toString();

		Log.d("BaseRequest", "s_UserId == " + userId);
		Log.d("BaseRequest", "s_carNum == " + carNumTmp);

		com.a.a.d.g params = new com.a.a.d.g();
		params.b("s_UserId", userId);
		params.b("s_carNum", carNumTmp);

		String url = "http://" + TApplication.orderServiceAddress + ":" + TApplication.orderServicePort + TApplication.orderServiceProject + TApplication.bindCarNum;
		return postEntity(url, params, callback, requestWhat);
	}

	/**
	 * 添加订单附加信息
	 * 
	 * @param callback
	 * @param setterPhotoUrl
	 * @param checkPhotoUrl
	 * @param drivingLicenseUrl
	 * @param preSetterOrderId
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c submitDrivingLicense(StringResultListener callback, String setterPhotoUrl, String checkPhotoUrl, String drivingLicenseUrl,
			String preSetterOrderId, int requestWhat) {
		// Each of the four fields is logged under the "BaseRequest" tag before it is sent, so the
		// values appear in logcat.
		com.a.a.d.g params = new com.a.a.d.g();
		params.b("s_drivingLicenseUrl", drivingLicenseUrl);
		Log.d("BaseRequest", "s_drivingLicenseUrl == " + drivingLicenseUrl);

		params.b("s_setterPhotoUrl", setterPhotoUrl);
		Log.d("BaseRequest", "s_setterPhotoUrl == " + setterPhotoUrl);

		params.b("s_checkPhotoUrl", checkPhotoUrl);
		Log.d("BaseRequest", "s_checkPhotoUrl == " + checkPhotoUrl);

		params.b("s_preSetterOrderId", preSetterOrderId);
		Log.d("BaseRequest", "s_preSetterOrderId == " + preSetterOrderId);

		String url = "http://" + TApplication.orderServiceAddress + ":" + TApplication.orderServicePort + TApplication.orderServiceProject
				+ TApplication.addInstallOrderPhotos;
		return postEntity(url, params, callback, requestWhat);
	}

	/**
	 * 提交订单评价
	 * 
	 * @param callback
	 * @param preSetterOrderId
	 * @param stars
	 * @param comment
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c submitOrderRating(StringResultListener callback, String preSetterOrderId, int stars, String comment, int requestWhat) {
		com.a.a.d.g params = new com.a.a.d.g();
		params.b("s_preSetterOrderId", preSetterOrderId);
		// stars is sent as text, so 5 becomes "5".
		params.b("s_stars", String.valueOf(stars));
		params.b("s_comment", comment);

		String url = "http://" + TApplication.orderServiceAddress + ":" + TApplication.orderServicePort + TApplication.orderServiceProject + TApplication.orderRatingUrl;
		return postEntity(url, params, callback, requestWhat);
	}

	/**************** 上传gps数据列表 ****************/
	/**
	 * 上传本地最近的GPS数据，需要登录状态
	 * 
	 * @param uid
	 * @param list
	 *            未使用，数据从本地重新读取
	 * @param requestWhat
	 * @param listener
	 * @return
	 */
	public com.a.a.d.c uploadGpsList(String uid, ArrayList list, int requestWhat, ResultListener listener) {
		String url = "rest/drive/gps/upload/def.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// uid must be a numeric string for Long.parseLong; a NumberFormatException is not
			// caught here and propagates.
			jsonObject.put("uid", Long.parseLong(uid));
			JSONArray jsonArray = new JSONArray();
			// The list argument is replaced with whatever LocalDataDao.loadRecentGps(120) returns,
			// so the caller's list contents are never sent.
			list = LocalDataDao.loadRecentGps(120);
			for (int i = 0; i < list.size(); i++) {
				JSONObject value = new JSONObject();
				// Each record becomes one pipe-joined string:
				// uid|lat|lng|altitude|bearing|time|accuracy|speed|quality|1. The time is
				// formatted as yyyyMMddHHmmss, and the last field is always 1. Changing the order
				// breaks the server's positional parsing.
				value.put("value", new StringBuffer().append(uid).append("|" + ((GpsInfo) list.get(i)).getLatitude())
						.append("|" + ((GpsInfo) list.get(i)).getLongitude()).append("|" + ((GpsInfo) list.get(i)).getAltitude())
						.append("|" + ((GpsInfo) list.get(i)).getBearing())
						.append("|" + DateUtil.formatMillis(((GpsInfo) list.get(i)).getTime() + "", "yyyyMMddHHmmss"))
						.append("|" + ((GpsInfo) list.get(i)).getAccuracy()).append("|" + ((GpsInfo) list.get(i)).getSpeed())
						.append("|" + ((GpsInfo) list.get(i)).getQuality()).append("|1").toString());
				jsonArray.put(value);
			}
			jsonObject.put("gps_list", jsonArray);
			// An empty local store still posts, with an empty gps_list array.
			shareRequest = postJsonDefaultHost(url, jsonObject, listener, requestWhat, 1);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("test", e.toString());
		}
		return shareRequest;
	}

	/******************************* 安装服务机构相关 ****************************/

	/**
	 * 获得地址
	 * 
	 * @param areaType
	 *            区域类型
	 * @param areaPid
	 *            父区域编码
	 */
	public void queryAreas(String token, int areaType, int areaPid, int requestWhat, final JsonCallback callback) {

		// Builds the endpoint from the order-service fields. The type and parent id are sent as
		// strings, e.g. "2" and "310000".
		String url = "http://" + TApplication.orderServiceAddress + ":" + TApplication.orderServicePort + TApplication.orderServiceProject
				+ TApplication.installLocationPath;

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("token", token);
			jsonObject.put("area_type", String.valueOf(areaType));
			jsonObject.put("area_pid", String.valueOf(areaPid));
		} catch (JSONException e) {
			// 通知动画的结束
			callback.onEnd();
			e.printStackTrace();
		}
		postJsonListener(url, jsonObject, callback, requestWhat);
	}

	/**
	 * 获得车辆品牌及分类
	 */
	public void queryBrandModels(String token, int brandId, int requestWhat, final JsonCallback callback) {

		// Uses the car-brand service fields rather than the order-service ones; brand_id is sent
		// as a number here.
		String url = "http://" + TApplication.carBrandServiceAddress + ":" + TApplication.carBrandServicePort + TApplication.carBrandServiceProject
				+ TApplication.carModelListUrl;

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("token", token);
			jsonObject.put("brand_id", brandId);
		} catch (JSONException e) {
			// 通知动画的结束
			callback.onEnd();
			e.printStackTrace();
		}
		postJsonListener(url, jsonObject, callback, requestWhat);
	}

	/**
	 * 查询渠道列表
	 * 
	 * @param token
	 */
	public void queryChannels(String token, int requestWhat, final JsonCallback callback) {

		// The body holds only the token.
		String url = "http://" + TApplication.orderServiceAddress + ":" + TApplication.orderServicePort + TApplication.orderServiceProject + TApplication.channelListUrl;

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("token", token);
		} catch (JSONException e) {
			// 通知动画的结束
			callback.onEnd();
			e.printStackTrace();
		}
		postJsonListener(url, jsonObject, callback, requestWhat);
	}

	/**
	 * 提交服务订单
	 * 
	 * @param token
	 * @param requestWhat
	 * @param callback
	 */
	public void submitServiceOrder(String token, int from_flag, String user_id, int prod_type, String car_owner_name, String tel, int car_flag, String car_sign, String car_brand,
			int model_id, String model_name, int area_code, String area, int address_id, String address, int hor_flag, String set_date, String set_time, String usr_msg, int requestWhat, final JsonCallback callback) {

		// The URL comes from the order-service fields plus addInstallOrderUrl; the result reaches
		// the JsonCallback, and the method itself returns nothing.
		String url = "http://" + TApplication.orderServiceAddress + ":" + TApplication.orderServicePort + TApplication.orderServiceProject + TApplication.addInstallOrderUrl;

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("token", token);
			jsonObject.put("token", token);
			jsonObject.put("from_flag", from_flag);

			jsonObject.put("user_id", user_id);
			jsonObject.put("prod_type", prod_type);
			// 车主名称
			jsonObject.put("car_owner_name", car_owner_name);

			jsonObject.put("tel", tel);

			// 车牌类型
			jsonObject.put("car_flag", car_flag);
			// 车牌
			jsonObject.put("car_sign", car_sign);
			// 车辆品牌
			jsonObject.put("car_brand", car_brand);
			// 车型Id
			jsonObject.put("model_id", model_id);
			// 车型名称
			jsonObject.put("model_name", model_name);
			// 区域代码
			jsonObject.put("area_code", area_code);
			// 区域
			jsonObject.put("area", area);
			// 服务地址Id
			jsonObject.put("address_id", address_id);

			jsonObject.put("address", address);
			// 预约安装时间
			jsonObject.put("set_time", set_time);
			// 用户备注
			jsonObject.put("usr_msg", usr_msg);
		} catch (JSONException e) {
			// 通知动画的结束
			callback.onEnd();
			e.printStackTrace();
		}
		postJsonListener(url, jsonObject, callback, requestWhat);
	}

	/**
	 * 获得从某一个id开始的订单信息
	 * 
	 * @param token
	 * @param from_id
	 * @param callback
	 */
	public void queryListFromId(String token, String from_id, int start, int pageSize, int requestWhat, final JsonCallback callback) {

		// The start argument goes out under the key "pages" and pageSize under "rows".
		String url = "http://" + TApplication.orderServiceAddress + ":" + TApplication.orderServicePort + TApplication.orderServiceProject + TApplication.installOrderListUrl;
		JSONObject jsonObject = new JSONObject();
		try {

			jsonObject.put("token", token);
			// 开始订单号
			jsonObject.put("from_id", from_id);
			// 页码
			jsonObject.put("pages", start);
			// 每页数据个数
			jsonObject.put("rows", pageSize);
		} catch (JSONException e) {
			// 通知动画的结束
			callback.onEnd();
			e.printStackTrace();
		}
		postJsonListener(url, jsonObject, callback, requestWhat);
	}

	/**
	 * 删除订单
	 * 
	 * @param token
	 * @param orderSeq
	 * @param callback
	 */
	public void cancelOrder(String token, String orderSeq, int requestWhat, final JsonCallback callback) {

		// The body sends is_del 1 for the order identified by orderSeq.
		String url = "http://" + TApplication.orderServiceAddress + ":" + TApplication.orderServicePort + TApplication.orderServiceProject + TApplication.installOrderDelStateUrl;
		JSONObject jsonObject = new JSONObject();
		try {

			jsonObject.put("token", token);
			jsonObject.put("orderSeq", orderSeq);
			// 1、表示删除此订单
			jsonObject.put("is_del", 1);
		} catch (JSONException e) {
			// 通知动画的结束
			callback.onEnd();
			e.printStackTrace();
		}
		postJsonListener(url, jsonObject, callback, requestWhat);
	}

	/**
	 * 短信发送
	 * 
	 * @param token
	 * @param mobile
	 * @param templateId
	 * @param params
	 * @param callback
	 */
	public void sendTemplateSms(String token, String mobile, String templateId, String params, int requestWhat, final JsonCallback callback) {

		// Shares its host fields with the car-brand service. The params string is sent as given,
		// with no parsing here.
		String url = "http://" + TApplication.carBrandServiceAddress + ":" + TApplication.carBrandServicePort + TApplication.carBrandServiceProject + TApplication.restSendSms;
		JSONObject jsonObject = new JSONObject();
		try {

			jsonObject.put("token", token);
			jsonObject.put("mobile", mobile);

			jsonObject.put("templateId", templateId);
			jsonObject.put("params", params);
		} catch (JSONException e) {
			// 通知动画的结束
			callback.onEnd();
			e.printStackTrace();
		}
		postJsonListener(url, jsonObject, callback, requestWhat);
	}

	/**
	 * 检查版本更新
	 * 
	 * @param listener
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c getVersion(ResultListener listener, int requestWhat) {
		// sys_type is fixed to "android", the same value login sends.
		String url = "rest/deploy/version.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("sys_type", "android");
			shareRequest = postJsonForModelWithToken(url, jsonObject, VersionInfo.class, listener, requestWhat,
					0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * 检测是否已经注册
	 * 
	 * @param listener
	 * @param tel
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c checkRegistered(ResultListener listener, String tel, int requestWhat) {
		String url = "rest/user/register/check.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("tel", tel);
			// Only the phone number is sent.
			shareRequest = postJsonDefaultHost(url, jsonObject, listener, requestWhat, 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * 绑定设备
	 * 
	 * @param listener
	 * @param device_code
	 * @param device_type
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c bindDevice(ResultListener listener, String device_code, int device_type, int requestWhat) {
		String url = "rest/user/bind.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// When no user is logged in, the body stays empty and the request is still posted.
			if (TApplication.getCurrentUser() != null) {
				jsonObject.put("uid", Long.parseLong(TApplication.getCurrentUser().getUid()));
				jsonObject.put("device_code", device_code);
				jsonObject.put("device_type", device_type);
			}
			shareRequest = postJsonDefaultHost(url, jsonObject, listener, requestWhat, 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * 注册
	 * 
	 * @param listener
	 * @param tel
	 * @param pwd
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c register(ResultListener listener, String tel, String pwd, int requestWhat) {
		String url = "rest/user/register.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("tel", tel);
			// The password is hashed with Md5Util before sending; resetPassword, updatePassword
			// and changeTel do the same.
			jsonObject.put("pwd", Md5Util.md5(pwd));
			shareRequest = postJsonForModelWithToken(url, jsonObject, UserInfo.class, listener, requestWhat,
					0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * 判断是否购买设备
	 * 
	 * @param name
	 * @param cellPhone
	 * @param carNum
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c checkUserBuyOrNot(ResultListener listener, String name, String cellPhone, String carNum, int requestWhat) {
		// All three values are formatted into the query string in the order name, cellphone,
		// carNum.
		String url = String.format("http://m.carapp.example/app/checkUserBuyOrNot.do?name=%s&cellphone=%s&carNum=%s", name, cellPhone, carNum);
		return getWithCallback(url, listener, requestWhat);
	}

	/**
	 * 根据手机号查询订单
	 * 
	 * @param callback
	 * @param tel
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c queryByTel(StringResultListener callback, String tel, int requestWhat) {

		JSONObject jsonObject = new JSONObject();
		try {
			// On a failure here, onEnd is called and the request is still posted; the result goes
			// through a StringResultListener.
			jsonObject.put("s_tel", tel);
		} catch (JSONException e) {
			// 通知动画的结束
			callback.onEnd();
			e.printStackTrace();
		}
		// This is the same installOrderListUrl path that queryListFromId posts to, but the body
		// here holds only s_tel.
		String url = "http://" + TApplication.orderServiceAddress + ":" + TApplication.orderServicePort + TApplication.orderServiceProject + TApplication.installOrderListUrl;
		return postJsonWithModelCallback(url, jsonObject, callback, requestWhat);
	}

	/**
	 * 获取车辆品牌列表
	 * 
	 * @param token
	 */
	public void queryCarBrands(String token, int requestWhat, final JsonCallback callback) {

		// 获得车辆品牌及分类接口，目前是取车辆品牌列表
		String url = "http://" + TApplication.carBrandServiceAddress + ":" + TApplication.carBrandServicePort + TApplication.carBrandServiceProject + TApplication.carBrandListUrl;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("token", token);

		} catch (JSONException e) {
			// 通知动画的结束
			callback.onEnd();
			e.printStackTrace();
		}
		postJsonListener(url, jsonObject, callback, requestWhat);
	}

	/**
	 * 获取banner广告位
	 * 
	 * @param listener
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c getBanners(ResultListener listener, int requestWhat) {
		String url = "rest/deploy/banner.do";
		// Posts an empty JSON body through the cached helper, so earlier banner data may serve the
		// listener.
		return postJsonCached(url, new JSONObject(), listener, requestWhat, 0);
	}

	/**
	 * 解除绑定设备
	 * 
	 * @param listener
	 * @param device_code
	 * @param device_type
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c unbindDevice(ResultListener listener, String device_code, int device_type, int requestWhat) {
		String url = "rest/user/unbind.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			if (TApplication.getCurrentUser() != null) {
				// uid is omitted when there is no current user, but device_code and device_type
				// are still sent, unlike bindDevice, which sends an empty body in that case.
				jsonObject.put("uid", Long.parseLong(TApplication.getCurrentUser().getUid()));
			}
			jsonObject.put("device_code", device_code);
			jsonObject.put("device_type", device_type);
			shareRequest = postJsonDefaultHost(url, jsonObject, listener, requestWhat, 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * 忘记密码
	 * 
	 * @param tel
	 * @param new_pwd
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c resetPassword(ResultListener listener, String tel, String new_pwd, int requestWhat) {
		String url = "rest/user/pwd/new.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("tel", tel);
			jsonObject.put("new_pwd", Md5Util.md5(new_pwd));
			// Sends no uid, only the phone number and the hashed new password.
			shareRequest = postJsonForModelWithToken(url, jsonObject, null, listener, requestWhat, 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * 修改密码
	 * 
	 * @param old_pwd
	 * @param new_pwd
	 * @param tel
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c updatePassword(ResultListener listener, String old_pwd, String new_pwd, String tel, int requestWhat) {
		String url = "rest/user/pwd/update.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			if (TApplication.getCurrentUser() != null) {
				jsonObject.put("uid", Long.parseLong(TApplication.getCurrentUser().getUid()));
			}
			// Both passwords are hashed separately, so the server compares hashes, not the text
			// typed by the user.
			jsonObject.put("old_pwd", Md5Util.md5(old_pwd));
			jsonObject.put("new_pwd", Md5Util.md5(new_pwd));
			jsonObject.put("tel", tel);
			shareRequest = postJsonForModelWithToken(url, jsonObject, null, listener, requestWhat, 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	/**
	 * 获取品牌列表
	 * 
	 * @param listener
	 * @param requestWhat
	 * @return
	 */
	public com.a.a.d.c getBrands(ResultListener listener, int requestWhat) {
		String url = "rest/car/brand/list.do";
		// Sends an empty JSON object.
		return postJsonDefaultHost(url, new JSONObject(), listener, requestWhat, 0);
	}

	public com.a.a.d.c changeTel(ResultListener listener, String uid, String new_tel, String pwd, int requestWhat) {
		String url = "rest/user/tel/change.do";
		com.a.a.d.c shareRequest = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// uid must be a numeric string; the password is hashed before sending.
			jsonObject.put("uid", Long.parseLong(uid));
			jsonObject.put("new_tel", new_tel);
			jsonObject.put("pwd", Md5Util.md5(pwd));
			shareRequest = postJsonDefaultHost(url, jsonObject, listener, requestWhat, 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shareRequest;
	}

	public com.a.a.d.c getKey(ResultListener listener, int requestWhat) {
		String url = "http://app.carapp.example/rest/auth/getKey.do";
		// Uses an absolute URL and its own helper, requestAuthKey, rather than the JSON post
		// helpers.
		return requestAuthKey(url, listener, requestWhat);
	}

	public com.a.a.d.c sendSmsCode(ResultListener listener, String mobile, String templateId, String params, int requestWhat) {
		String url = "rest/sms/send.do";
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("templateId", templateId);
			jsonObject.put("mobile", mobile);
			jsonObject.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Posts even if building the body failed, because the call sits outside the try block;
		// this method never returns null from its own catch.
		return postJsonDefaultHost(url, jsonObject, listener, requestWhat, 0);
	}
}
