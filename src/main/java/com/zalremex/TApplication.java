/*
 * Sets up process-wide state when the app starts and holds it in static fields for the rest of the
 * code. onCreate stores the context and applies config.properties to static fields of
 * TApplication, AppConfig and QiniuUploader by reflection. It then records the screen width,
 * creates the database helper and initialises the image loader. getDbHelper and getImageOptions
 * return null until onCreate has run.
 */
package com.zalremex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.db.DatabaseHelper;
import com.zalremex.db.DbSchema;
import com.zalremex.model.CityEntry;
import com.zalremex.model.UserInfo;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.PropertiesLoader;
import com.zennora.icamera.NavigationSocket;
import com.caltavex.UmengUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Application: app-wide state (context, logged-in user, open activities, service addresses, flags)
 * and the database and image-loader set up at start. Service addresses and paths come from
 * assets/config.properties.
 */
public class TApplication extends Application {
    public static Context context;
    public static Context appContext;
    public static UserInfo currentUser;
    public static List<Activity> pendingTasks = new ArrayList<Activity>();
    public static List<CityEntry> cacheList = new ArrayList<CityEntry>();
    public static LocalDataDao userService = new LocalDataDao();
    public static UmengUtil umengUtil;

    /** ADAS licensed. */
    public static boolean isExiting;
    /** Licence file authorised (calibration done). */
    public static boolean isAppInForeground;
    /** ADAS switched on. */
    public static boolean isLoggedIn;
    public static boolean isUmengEnabled;
    public static boolean isPushEnabled;
    public static boolean isSyncing;
    public static boolean isUploadEnabled;
    public static boolean isCrashing;
    public static boolean isOffline;
    public static boolean networkUnavailable;
    public static int netType;

    public static String orderServiceAddress, orderServicePort, orderServiceProject;
    public static String orderDetailUrl, bindCarNum, addInstallOrderPhotos, installLocationPath, channelListUrl,
            addInstallOrderUrl, installOrderListUrl, installOrderDelStateUrl;
    public static String orderRatingUrl;
    public static String carBrandServiceAddress, carBrandServicePort, carBrandServiceProject;
    public static String carModelListUrl, carBrandListUrl, restSendSms;

    private static DatabaseHelper dbHelper;
    private static DisplayImageOptions imageOptions;
    private NavigationSocket navigationSocket;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields point at this Application instance, which lives as long as the process.
        context = appContext = this;
        loadConfig();
        // Set after loadConfig, so it overrides any screenWidth key in the properties.
        AppConfig.screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The version and the table definitions both come from DbSchema, so changing
        // DbSchema.VERSION makes it rebuild the tables.
        dbHelper = new DatabaseHelper(this, "zalremex.db", null, DbSchema.VERSION, new DbSchema());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Images are cached in memory and on disk and decoded as RGB_565, which takes two bytes
        // per pixel instead of four for ARGB_8888.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Sets each static field of TApplication, AppConfig or QiniuUploader named in config.properties; paths are
     * under external storage, and their folders are made.
     */
    private void loadConfig() {
        Properties prop = new PropertiesLoader(this).loadAssetProperties("config.properties");
        String root = Environment.getExternalStorageDirectory().getPath() + "/";
        // Every key is tried against all three classes. A key naming a field in more than one
        // class is set in each, and a key that matches none is skipped silently.
        for (Map.Entry<Object, Object> e : prop.entrySet()) {
            String key = (String) e.getKey(), value = (String) e.getValue();
            for (Class<?> c : new Class<?>[] { TApplication.class, AppConfig.class, com.zalremex.util.QiniuUploader.class }) {
                try {
                    Field f = c.getField(key);
                    // Example: cityDir=city/ sets the field to the external-storage root followed
                    // by city/ and creates that folder.
                    boolean dir = key.endsWith("Dir") || key.endsWith("DIR") || key.endsWith("DirAlt");
                    // A non-numeric value for an int field throws NumberFormatException. Nothing
                    // here catches it, so it stops onCreate.
                    if (f.getType() == int.class) f.setInt(null, Integer.parseInt(value));
                    else f.set(null, dir ? root + value : value);
                    // the app's storage folders exist before anything writes into them
                    if (dir) new java.io.File(root + value).mkdirs();
                } catch (NoSuchFieldException ignored) {
                } catch (IllegalAccessException ex) {
                    // Thrown when the matching public field cannot be set, for example a final
                    // one, and rethrown as an unchecked exception.
                    throw new IllegalStateException(ex);
                }
            }
        }
    }

    public static UserInfo getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    public static DatabaseHelper getDbHelper() {
        return dbHelper;
    }

    public static DisplayImageOptions getImageOptions() {
        return imageOptions;
    }

    public NavigationSocket getNavigationSocket() {
        // Created on the first call and kept for the life of this Application instance.
        if (navigationSocket == null) navigationSocket = new NavigationSocket();
        return navigationSocket;
    }

    /** ADAS and licence debug log. */
    public static void log(String tag, String msg) {
        Logger.logInfo(tag, msg);
    }

    public static void savePref(String key, String value) {
        PrefsUtil.putString(key, value);
    }
}
