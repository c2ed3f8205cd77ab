/*
 * Reads and writes the app's local SQLite tables through the shared helper from
 * TApplication.getDbHelper(): emergency contacts, GPS fixes, message prompts, order ids,
 * speed-threshold settings and the cached user profile. Each save method builds a column-name
 * array and a value array that line up by position, then hands both to the helper, so every value
 * is passed as a string. Most load methods run a query, walk the cursor and copy each column into
 * a model object using the same pairing the matching save used. Contacts and users are upserted by
 * first looking for an existing row, while the other save methods only insert. loadRecentGps,
 * loadScOrderIds and deleteGpsByIds lock on the helper object while they touch the database.
 */
package com.zalremex.dao;

import android.database.Cursor;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.zalremex.TApplication;
import com.zalremex.db.DatabaseHelper;
import com.zalremex.model.GpsInfo;
import com.zalremex.model.Settings;
import com.zalremex.model.UserInfo;
import com.zalremex.model.VehicleRecord;
import com.zalremex.util.Logger;
import com.zalremex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalDataDao {

	/**
	 * Upserts one emergency contact keyed by user_id plus sos_phone and returns the helper's
	 * insert or update result. The phone number is part of the key, so saving a contact under
	 * phone A and then again under phone B leaves two rows rather than changing the first.
	 */
	public static boolean saveSosContact(Settings settings) {
		DatabaseHelper helper = TApplication.getDbHelper();
		String[] colVal = new String[] { "user_id", "sos_name", "sos_phone",
				"sos_type", "sos_enter", "sos_img" };
		// Pairs with colVal by position; sos_img is concatenated with an empty string, so a null
		// image is stored as the text "null".
		String[] objects = new String[] { settings.getUserId(),
				settings.getName(), settings.getPhone(),
				settings.getSosType(), settings.getSosEnter(),
				"" + settings.getSosImg() };
		Cursor cursor = helper.query("table_user_sos", new String[] { "*" },
				"user_id =? and sos_phone =? ", new String[] {
						settings.getUserId(), settings.getPhone() }, null,
				null, null, null);
		// A match on both user and phone means the row already exists, so it is rewritten in place
		// instead of being duplicated.
		if (cursor.getCount() > 0) {
			return helper.update(true, "table_user_sos", colVal, objects,
					"user_id =? and sos_phone =? ",
					new String[] { settings.getUserId(), settings.getPhone() });
		}
		return helper.insert(true, "table_user_sos", colVal, objects);
	}

	/**
	 * Removes every row for this user with this phone, which is the same key saveSosContact uses.
	 */
	public static void deleteSosContact(String userId, String phone) {
		TApplication.getDbHelper().delete(false, "table_user_sos",
				"user_id =? and sos_phone =? ", new String[] { userId, phone });
	}

	/**
	 * @param sortBy
	 *            eg(id desc)
	 */
	public static ArrayList loadSosContacts(String userId, String sortBy) {
		DatabaseHelper helper = TApplication.getDbHelper();
		ArrayList list = new ArrayList();
		Cursor c;
		// sortBy becomes the ORDER BY clause as written, for example "sos_name asc". A null or
		// empty value falls back to "id desc", so the newest contacts come first.
		if (!StringUtils.isEmptyOrNull(sortBy)) {
			c = helper.query("table_user_sos", new String[] { "*" },
					"user_id =? ", new String[] { userId }, null, null, sortBy,
					null);
		} else {
			c = helper.query("table_user_sos", new String[] { "*" },
					"user_id =? ", new String[] { userId }, null, null,
					"id desc", null);
		}
		// Builds one Settings per row and leaves the list empty when the user has no contacts.
		while (c.moveToNext()) {
			Settings settings = new Settings();
			settings.setUserId(c.getString(c.getColumnIndex("user_id")));
			settings.setName(c.getString(c.getColumnIndex("sos_name")));
			settings.setPhone(c.getString(c.getColumnIndex("sos_phone")));
			settings.setSosEnter(c.getString(c.getColumnIndex("sos_enter")));
			settings.setSosType(c.getString(c.getColumnIndex("sos_type")));
			settings.setSosImg(c.getString(c.getColumnIndex("sos_img")));
			list.add(settings);
		}
		c.close();
		return list;
	}

	/**
	 * Stores an AMap fix in gps_table and returns false without touching the database when loc is
	 * null.
	 */
	public static boolean saveLocation(AMapLocation loc) {

		if (loc != null) {
			DatabaseHelper helper = TApplication.getDbHelper();
			String[] colVal = new String[] { "gps_longitude", "gps_latitude",
					"gps_direct", "gps_speed", "gps_time", "gps_altitude",
					"gps_collect_time", "gps_declination", "gps_model",
					"gps_locaion", "gps_data_type", "gps_on_line" };
			// Latitude goes into gps_longitude and longitude into gps_latitude. loadRecentGps and
			// loadAllGps read those columns crosswise, so each value comes back to the field it
			// was taken from. gps_collect_time gets the same getTime() value as gps_time, and the
			// last five columns receive fixed values rather than data from the fix.
			String[] objects = new String[] { loc.getLatitude() + "",
					loc.getLongitude() + "", loc.getBearing() + "",
					loc.getSpeed() + "", loc.getTime() + "",
					loc.getAltitude() + "", loc.getTime() + "", "0", "A", "1",
					"0", "1" };
			return helper.insert(true, "gps_table", colVal, objects);
		}

		return false;
	}

	/**
	 * Inserts without checking for an earlier row, so saving the same order twice stores it twice.
	 */
	public static boolean saveScOrder(String userId, String orderId,
			String addOrderTime) {
		DatabaseHelper helper = TApplication.getDbHelper();
		String[] colVal = new String[] { "user_id", "order_id", "addordertime" };
		String[] objects = new String[] { userId, orderId, addOrderTime };
		return helper.insert(true, "sc_orders_table", colVal, objects);
	}

	public static void clearScOrders() {
		TApplication.getDbHelper().clearTable(true, "sc_orders_table");
	}

	public static void clearGpsTable() {
		// Passes a null selection and null arguments, so no condition limits which rows of
		// gps_table are deleted.
		TApplication.getDbHelper().delete(false, "gps_table", (String) null,
				(String[]) null);
	}

	/**
	 * The id is the _id that loadMsgPrompts and loadMsgPromptsByType put into VehicleRecord.setId.
	 */
	public static void deleteMsgPrompt(int id) {
		TApplication.getDbHelper().delete(true, "table_msg_prompt", "_id =? ",
				new String[] { id + "" });
	}

	public static ArrayList loadMsgPrompts(String userId) {
		DatabaseHelper helper = TApplication.getDbHelper();
		String[] cols = new String[] { "_id", "msg_user_id", "type", "content",
				"img_url", "details_url", "msg_title", "msg_time",
				"msg_server_id", "msg_state", "msg_content_type" };
		ArrayList list = new ArrayList();
		// No ORDER BY is given, so callers should not depend on the order of the returned records.
		Cursor cursor = helper.query("table_msg_prompt", cols,
				"msg_user_id =? ", new String[] { userId }, null, null, null,
				null);
		while (cursor.moveToNext()) {
			VehicleRecord record = new VehicleRecord();
			// This column pairing must match saveMsgPrompt.
			record.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			record.setUserId(cursor
					.getString(cursor.getColumnIndex("msg_user_id")));
			record.setContent(cursor
					.getString(cursor.getColumnIndex("content")));
			record.setType(cursor.getString(cursor.getColumnIndex("type")));
			record.setImgUrl(cursor.getString(cursor
					.getColumnIndex("img_url")));
			record.setDetailsUrl(cursor.getString(cursor
					.getColumnIndex("details_url")));
			record.setTitle(cursor.getString(cursor
					.getColumnIndex("msg_title")));
			record.setTime(cursor.getString(cursor
					.getColumnIndex("msg_time")));
			record.setServerId(cursor.getString(cursor
					.getColumnIndex("msg_server_id")));
			record.setState(cursor.getInt(cursor
					.getColumnIndex("msg_state")));
			record.setContentType(cursor.getString(cursor
					.getColumnIndex("msg_content_type")));
			list.add(record);
		}
		return list;
	}

	/**
	 * Does the same column-to-field copying as loadMsgPrompts but also matches the type column.
	 * Any change to the pairing must be made in both methods and in saveMsgPrompt.
	 */
	public static ArrayList loadMsgPromptsByType(String userId, String type) {
		DatabaseHelper helper = TApplication.getDbHelper();
		String[] cols = new String[] { "_id", "msg_user_id", "type", "content",
				"img_url", "details_url", "msg_title", "msg_time",
				"msg_server_id", "msg_state", "msg_content_type" };
		ArrayList list = new ArrayList();
		Cursor cursor = helper.query("table_msg_prompt", cols,
				"msg_user_id =? and type =? ", new String[] { userId, type },
				null, null, null, null);
		while (cursor.moveToNext()) {
			VehicleRecord record = new VehicleRecord();
			record.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			record.setUserId(cursor
					.getString(cursor.getColumnIndex("msg_user_id")));
			record.setContent(cursor
					.getString(cursor.getColumnIndex("content")));
			record.setType(cursor.getString(cursor.getColumnIndex("type")));
			record.setImgUrl(cursor.getString(cursor
					.getColumnIndex("img_url")));
			record.setDetailsUrl(cursor.getString(cursor
					.getColumnIndex("details_url")));
			record.setTitle(cursor.getString(cursor
					.getColumnIndex("msg_title")));
			record.setTime(cursor.getString(cursor
					.getColumnIndex("msg_time")));
			record.setServerId(cursor.getString(cursor
					.getColumnIndex("msg_server_id")));
			record.setState(cursor.getInt(cursor
					.getColumnIndex("msg_state")));
			record.setContentType(cursor.getString(cursor
					.getColumnIndex("msg_content_type")));
			list.add(record);
		}
		return list;
	}

	public static boolean saveMsgPrompt(VehicleRecord record) {
		DatabaseHelper helper = TApplication.getDbHelper();
		String[] colVal = new String[] { "msg_user_id", "type", "content",
				"img_url", "details_url", "msg_title", "msg_time",
				"msg_server_id", "msg_state", "msg_content_type" };
		// Values line up with colVal by position. getState() is stored as text, and the load
		// methods read it back with getInt from msg_state.
		String[] objects = new String[] { record.getUserId(),
				record.getType(), record.getContent(),
				record.getImgUrl(), record.getDetailsUrl(),
				record.getTitle(), record.getTime(),
				record.getServerId(), record.getState() + "",
				record.getContentType() };
		return helper.insert(true, "table_msg_prompt", colVal, objects);
	}

	/**
	 * Returns an empty list without querying when userId is null or empty.
	 */
	public static List loadScOrderIds(String userId) {
		List list = new ArrayList();
		if (!StringUtils.isEmptyOrNull(userId)) {
			DatabaseHelper helper = TApplication.getDbHelper();
			// Read under the helper's lock, as loadRecentGps reads.
			synchronized (helper) {
				Cursor c = helper
						.query("sc_orders_table", new String[] { "order_id" },
								"user_id =? ", new String[] { userId }, null, null,
								null, null);
				while (c.moveToNext()) {
					String orderId = c.getString(c.getColumnIndex("order_id"));
					// Concatenating with an empty string turns a NULL order_id into the text
					// "null" rather than adding a null element.
					list.add(orderId + "");
				}
				c.close();
			}
		}
		return list;
	}

	/**
	 * Does nothing when no user is logged in. Otherwise it always inserts a new row and never
	 * updates one, so repeated saves add rows for the same user.
	 */
	public static void saveSuperSettings(int superSpeed, int superAddSpeed,
			int superSubtractSpeed, int superStop) {
		if (TApplication.getCurrentUser() != null) {
			DatabaseHelper helper = TApplication.getDbHelper();
			helper.insert(true, "table_user_record", new String[] { "user_id",
					"super_speed", "super_add_speed", "super_subtract_speed",
					"super_stop" }, new String[] {
					TApplication.getCurrentUser().getUid(),
					superSpeed + "", superAddSpeed + "",
					superSubtractSpeed + "", superStop + "" });
		}
	}

	/**
	 * Reads up to recentCount fixes, newest first. For example, recentCount 5 with 12 stored rows
	 * returns the 5 rows with the largest gps_time, and recentCount 0 returns none.
	 */
	public static ArrayList loadRecentGps(int recentCount) {
		DatabaseHelper helper = TApplication.getDbHelper();
		ArrayList list = new ArrayList();
		String id = "limit " + recentCount;
		// The newest gps_time comes first, and at most recentCount rows are returned. SQLite
		// treats a negative LIMIT as no limit.
		// Read under the helper's lock, so no other thread's write closes the cursor midway.
		synchronized (helper) {
			Cursor cursor = helper.query("gps_table", null, null, null, null,
					null, "gps_time desc", Integer.toString(recentCount));
			while (cursor.moveToNext()) {
				GpsInfo info = new GpsInfo();
				// id is read so callers can later build the list handed to deleteGpsByIds.
				info.setId(cursor.getInt(cursor.getColumnIndex("id")));
				// gps_longitude holds the latitude saveGpsPoint wrote, so reading it into
				// setLatitude restores the original value.
				info.setLatitude(cursor.getDouble(cursor
						.getColumnIndex("gps_longitude")));
				info.setLongitude(cursor.getDouble(cursor
						.getColumnIndex("gps_latitude")));
				info.setBearing(cursor.getFloat(cursor
						.getColumnIndex("gps_direct")));
				info.setSpeed(cursor.getFloat(cursor.getColumnIndex("gps_speed")));
				info.setTime(cursor.getLong(cursor.getColumnIndex("gps_time")));
				info.setAltitude(cursor.getDouble(cursor
						.getColumnIndex("gps_altitude")));
				info.setFixTime(cursor.getLong(cursor
						.getColumnIndex("gps_collect_time")));
				info.setAccuracy(cursor.getFloat(cursor
						.getColumnIndex("gps_declination")));
				// gps_model and the columns after it hold the provider, satellite count, status
				// and quality exactly as saveGpsPoint stored them by position.
				info.setProvider(cursor.getString(cursor
						.getColumnIndex("gps_model")));
				info.setUsedSatellites(cursor.getInt(cursor
						.getColumnIndex("gps_locaion")));
				info.setStatus(cursor.getInt(cursor
						.getColumnIndex("gps_data_type")));
				info.setQuality(cursor.getInt(cursor
						.getColumnIndex("gps_on_line")));
				list.add(info);
			}
			cursor.close();
		}

		// Logs the number of rows read under the ALocationService tag.
		Logger.logInfo("ALocationService", "查询结果size = " + list.size());
		return list;
	}

	/**
	 * Reads every fix with no limit and no order, and fills only position, bearing, speed, time
	 * and altitude. id and the other fields are left unset, so this list cannot drive
	 * deleteGpsByIds.
	 */
	public static ArrayList loadAllGps() {
		DatabaseHelper helper = TApplication.getDbHelper();
		ArrayList list = new ArrayList();
		Cursor cursor = helper.query("gps_table", null, null, null, null,
				null, null, null);
		while (cursor.moveToNext()) {
			GpsInfo info = new GpsInfo();
			info.setLatitude(cursor.getDouble(cursor
					.getColumnIndex("gps_longitude")));
			info.setLongitude(cursor.getDouble(cursor
					.getColumnIndex("gps_latitude")));
			info.setBearing(cursor.getFloat(cursor
					.getColumnIndex("gps_direct")));
			info.setSpeed(cursor.getFloat(cursor.getColumnIndex("gps_speed")));
			info.setTime(cursor.getLong(cursor.getColumnIndex("gps_time")));
			info.setAltitude(cursor.getDouble(cursor
					.getColumnIndex("gps_altitude")));
			list.add(info);
		}
		cursor.close();
		return list;
	}

	/**
	 * Writes all twelve GpsInfo fields in the column order that loadRecentGps reads back, and
	 * returns false on null input.
	 */
	public static boolean saveGpsPoint(GpsInfo loc) {
		if (loc != null) {
			DatabaseHelper helper = TApplication.getDbHelper();
			String[] colVal = new String[] { "gps_longitude", "gps_latitude",
					"gps_direct", "gps_speed", "gps_time", "gps_altitude",
					"gps_collect_time", "gps_declination", "gps_model",
					"gps_locaion", "gps_data_type", "gps_on_line" };
			String[] objects = new String[] { loc.getLatitude() + "",
					loc.getLongitude() + "", loc.getBearing() + "",
					loc.getSpeed() + "", loc.getTime() + "",
					loc.getAltitude() + "", loc.getFixTime() + "",
					loc.getAccuracy() + "", loc.getProvider(),
					loc.getUsedSatellites() + "", loc.getStatus() + "",
					loc.getQuality() + "" };
			return helper.insert(true, "gps_table", colVal, objects);
		}

		return false;
	}

	public static void deleteGpsByIds(StringBuffer sb) {
		DatabaseHelper helper = TApplication.getDbHelper();
		// sb is appended directly after "in", so it must already hold the parenthesised list. For
		// example, "(1,2,3)" gives "delete from gps_table where id in(1,2,3)".
		String sql = "delete from gps_table where id in" + sb.toString();
		Logger.logInfo("del", sql);
		// Runs on the writable database under the same lock loadRecentGps holds, so a delete and a
		// recent-fix read cannot interleave.
		synchronized (helper) {
			helper.writableDb().execSQL(sql);
		}
	}

	/**
	 * Inserts one install-order row with isBuy stored as given, without checking for a duplicate.
	 */
	public static boolean saveInstallOrder(String userId,
			String installOrderId, String isBuy, String addOrderTime) {
		DatabaseHelper helper = TApplication.getDbHelper();
		String[] colVal = new String[] { "user_id", "install_order_id",
				"is_buy", "addordertime" };
		String[] objects = new String[] { userId, installOrderId, isBuy,
				addOrderTime };
		return helper.insert(true, "install_orders_table", colVal, objects);
	}

	/**
	 * Unlike the static methods, this one needs an instance. It returns null for a null or empty
	 * uid. Otherwise it returns a UserInfo even when no row matches, in which case every field is
	 * unset. If several rows match, the "id asc" order means the last row's values win.
	 */
	public UserInfo loadUser(String uid) {
		UserInfo user = null;
		if (!TextUtils.isEmpty(uid)) {
			DatabaseHelper helper = TApplication.getDbHelper();
			user = new UserInfo();
			Cursor cursor = helper.query("user_table", new String[] { "*" },
					"user_id =? ", new String[] { uid }, null, null, "id asc",
					null);
			// Each column is read into the setter that pairs with the getter saveUser stored
			// there, for example user_email into setPhone and longitude into setLat.
			while (cursor.moveToNext()) {
				user.setUid(cursor.getString(cursor.getColumnIndex("user_id")));
				user.setNickname(cursor.getString(cursor
						.getColumnIndex("user_name")));
				user.setHeadUrl(cursor.getString(cursor
						.getColumnIndex("user_portrait")));
				user.setUsername(cursor.getString(cursor
						.getColumnIndex("user_phone")));
				user.setSex(cursor.getString(cursor
						.getColumnIndex("user_sex")));
				user.setPhone(cursor.getString(cursor
						.getColumnIndex("user_email")));
				user.setMac(cursor.getString(cursor.getColumnIndex("equipment")));
				user.setLicenseNo(cursor.getString(cursor
						.getColumnIndex("car_number")));
				user.setBirthday(cursor.getString(cursor
						.getColumnIndex("user_birth")));
				user.setVehicleNo(cursor.getString(cursor
						.getColumnIndex("user_age")));
				user.setVin(cursor.getString(cursor
						.getColumnIndex("user_constellation")));
				user.setSign(cursor.getString(cursor
						.getColumnIndex("user_signature")));
				user.setDriveYears(cursor.getString(cursor
						.getColumnIndex("user_driving_years")));
				user.setCarType(cursor.getString(cursor
						.getColumnIndex("user_car_brand")));
				user.setCarBrand(cursor.getString(cursor
						.getColumnIndex("user_car_type")));
				user.setPlateNo(cursor.getString(cursor
						.getColumnIndex("user_car_frame_num")));
				user.setFrameNo(cursor.getString(cursor
						.getColumnIndex("user_car_engine_num")));
				user.setRealName(cursor.getString(cursor
						.getColumnIndex("user_account")));
				user.setIdCard(cursor
						.getString(cursor.getColumnIndex("user_pas")));
				user.setOwnerCode(cursor.getString(cursor
						.getColumnIndex("user_shangche_order_ids")));
				user.setLat(cursor.getDouble(cursor
						.getColumnIndex("longitude")));
				user.setLng(cursor.getDouble(cursor
						.getColumnIndex("latitude")));
				user.setProvinceId(cursor.getString(cursor
						.getColumnIndex("locationprovince")));
				user.setCityId(cursor.getString(cursor
						.getColumnIndex("locationcity")));
				user.setInspectDate(cursor.getString(cursor
						.getColumnIndex("lastlogintime")));
			}
			cursor.close();
		}
		return user;
	}

	/**
	 * Upserts the profile keyed by user_id and does nothing for a null user. The update rewrites
	 * all 25 columns, so fields that are null on the passed object overwrite stored values.
	 */
	public void saveUser(UserInfo user) {
		if (user != null) {
			DatabaseHelper helper = TApplication.getDbHelper();
			String[] colVal = new String[] { "user_id", "user_name",
					"user_portrait", "user_phone", "user_sex", "user_email",
					"equipment", "car_number", "longitude", "latitude",
					"locationprovince", "locationcity", "lastlogintime",
					"user_birth", "user_age", "user_constellation",
					"user_signature", "user_account", "user_pas",
					"user_driving_years", "user_car_brand", "user_car_type",
					"user_car_frame_num", "user_car_engine_num",
					"user_shangche_order_ids" };
			// Values match colVal by position, not by name, and loadUser reads them back the same
			// way.
			String[] objects = new String[] { user.getUid(),
					user.getNickname(), user.getHeadUrl(), user.getUsername(),
					user.getSex(), user.getPhone(), user.getMac(),
					user.getLicenseNo(), user.getLat() + "",
					user.getLng() + "", user.getProvinceId(),
					user.getCityId(), user.getInspectDate(),
					user.getBirthday(), user.getVehicleNo(), user.getVin(),
					user.getSign(), user.getRealName(), user.getIdCard(),
					user.getDriveYears(), user.getCarType(), user.getCarBrand(),
					user.getPlateNo(), user.getFrameNo(), user.getOwnerCode() };
			Cursor cursor = helper.query("user_table", new String[] { "*" },
					"user_id =? ", new String[] { user.getUid() }, null, null,
					null, null);
			// An existing row for this uid is updated in place, so user_table keeps one row per
			// user when writes go through this method.
			if (cursor.getCount() > 0) {
				helper.update(true, "user_table", colVal, objects,
						"user_id =? ", new String[] { user.getUid() });
			} else {
				helper.insert(true, "user_table", colVal, objects);
			}
		}
	}
}
