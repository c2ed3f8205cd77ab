/*
 * Static helpers used across the app: decoding, rotating and saving bitmaps; showing and hiding a
 * progress dialog and the soft keyboard; collecting video files recursively; converting dates,
 * tokens and file names; and regex checks for phone numbers, plate numbers, VINs and numeric
 * strings. Most methods stand alone. getExifRotation supplies the angle for rotateBitmap,
 * collectVideoFiles recurses through VideoFileFilter, and showProgressDialog and
 * dismissProgressDialog share the static progressDialog field. Many methods print and swallow
 * their exceptions and return a fallback such as null, an empty string or 0, so callers check the
 * return value rather than catch.
 */
package com.zalremex.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.ui.view.CustomProgressDialog;
import com.zennora.config.FileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {

    /**
     * Holds the dialog opened by the latest showProgressDialog call so that dismissProgressDialog
     * can close it; it is null when none is held.
     */
    private static ProgressDialog progressDialog;

    /**
     * Returns a new, filtered bitmap rotated by orientation degrees, for example the value from
     * getExifRotation; the input bitmap is left as it is and stays the caller's.
     */
    public static Bitmap rotateBitmap(int orientation, Bitmap bitmap) {
        Bitmap rotatedBitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    /**
     * Method for return a decoded bitmap for an image file
     * 
     * @param path
     *            the image file path
     * @param req_width
     *            the needed width of the requested bitmap
     * @param req_height
     *            the needed height of the requested bitmap
     * @return Bitmap decoded bitmap, or null on failure
     */
    public static final Bitmap decodeSampledBitmap(String path, int req_width, int req_height) {

        // Stays null when any step below throws, so null is the failure result.
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            /*
             * If set to true, the decoder will return null (no bitmap), but the out... fields will still be set, allowing
             * the caller to query the bitmap without having to allocate the memory for its pixels.
             */
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // Step 1: decode the bitmap to get the width and height
            BitmapFactory.decodeFile(path, options);
            int src_width = options.outWidth;
            int src_height = options.outHeight;

            // Both scales stay 0 when the image already fits, which gives inSampleSize 0;
            // BitmapFactory treats that as 1, meaning full size.
            float height_scale = 0.0f;
            float width_scale = 0.0f;
            // Example: a 4000x3000 source with a 1000x1000 request gives width_scale 4.0 and
            // height_scale 3.0.
            if (src_width > req_width || src_height > req_height) {
                width_scale = (float) src_width / (float) req_width;

                height_scale = (float) src_height / (float) req_height;
            }
            // Step2: Determine and set the actual sample size
            options.inJustDecodeBounds = false;
            // The larger ratio is truncated, so 4.0 and 3.0 give 4, but a ratio of 2.5 gives 2 and
            // the decoded bitmap comes out larger than requested.
            options.inSampleSize = (int) Math.max(width_scale, height_scale);

            // Step3: decode the bitmap again with the sample size
            WeakReference<Bitmap> wr_bitmap_scaled_2 = new WeakReference<Bitmap>(BitmapFactory.decodeFile(path,
                    options));
            // Copies the decoded bitmap into a new one; if the decode returned null, dereferencing
            // get() throws and control lands in the catch below.
            bitmap = Bitmap.createBitmap(wr_bitmap_scaled_2.get(), 0, 0, wr_bitmap_scaled_2.get().getWidth(),
                    wr_bitmap_scaled_2.get().getHeight(), null, true);
            if (bitmap == null) {
                bitmap = null;
            }
        } catch (Exception e) {
            // The failure is only printed, so the method returns null instead of throwing.
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Returns the versionName of the app's own package, or an empty string when it is unset or the
     * lookup throws.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Does nothing when no dialog is held; otherwise it dismisses the dialog and clears the field,
     * so a repeat call has no effect.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The context is cast to Activity unchecked, so any other type throws ClassCastException. When
     * the Activity is finishing, nothing is shown and the field keeps its old value. The dialog
     * can be cancelled and dims what lies behind it.
     */
    public static void showProgressDialog(Context context, String loadingText) {
        if (!((Activity) context).isFinishing()) {
            progressDialog = CustomProgressDialog.ctor(context, loadingText);
            progressDialog.setCancelable(true);

            Window window = progressDialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            progressDialog.show();
        }
    }

    /**
     * Method for save a bitmap to the sdcard with a given path
     * 
     * @param bitmap
     *            what to be saved
     * @param path
     *            the sd card path
     * @throws IOException
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path) throws IOException {
        // When external storage is not mounted, nothing is written and no file is made. Otherwise
        // the file is created or truncated even for a null bitmap, which leaves it empty. The
        // quality 100 has no effect on lossless PNG.
        if (isSdCardMounted()) {
            File file = new File(path);
            FileOutputStream fout = new FileOutputStream(file);
            try {
                if (bitmap != null) {
                    boolean flag = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                    if (flag) {
                        fout.flush();
                    }
                }
            } finally {
                // Closing in finally releases the stream even if compress throws; IOExceptions
                // from opening or closing reach the caller.
                fout.close();
            }
        }
    }

    /**
     * 强制收回show出的键盘，而不管这东西对主动权，即使当前焦点已自动锁定到某个EditText上引起键盘弹出。
     */

    public static void hideSoftInput(View view) {
        // The view's window token names the window whose keyboard is hidden, so a detached view is
        // skipped. The service comes from the application context, so no Activity is needed.
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) TApplication.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The filter does the work: listFiles calls it for each entry, and it appends matching videos
     * to fileInfos and recurses into extensionless directories. The array that listFiles returns
     * is ignored, and fileInfos is appended to, never cleared.
     */
    public static void collectVideoFiles(List<FileInfo> fileInfos, File root) {
        root.listFiles(new VideoFileFilter(fileInfos));
    }

    public static boolean isPlateNumberPhone(String str) {
        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        // Matches exactly 11 digits whose first three are 13x, 14x, 17x, 18x, or 15x other than
        // 154; for example 13812345678 matches and 15412345678 does not.
        p = Pattern.compile("^((17[0-9])|(13[0-9])|(14[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$"); // 验证手机号
        m = p.matcher(str);
        b = m.matches();
        return b;
    }

    // 判断是否与正则相匹配
    private static boolean matchesRegex(String patternStr, String str) {
        // Null, empty or whitespace-only input is rejected before compiling; otherwise the whole
        // string must match, not just a part of it.
        if (str == null || str.trim().equals("")) {
            return false;
        }
        Pattern pattern = Pattern.compile(patternStr);

        Matcher matcher = pattern.matcher(str);

        return matcher.matches();
    }

    /**
     * Parses a yyyyMMddHHmm string in the default time zone and returns its epoch milliseconds as
     * a decimal string, or null when parsing fails.
     */
    public static String dateStringToMillis(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
        Date date = null;
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? null : String.valueOf(date.getTime());
    }

    /**
     * True only when storage is mounted for reading and writing; MEDIA_MOUNTED_READ_ONLY counts as
     * not mounted.
     */
    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Takes the first entry from getRunningTasks, the task in front, and compares its top
     * activity's class name with the fully qualified MainActivity name; a null top activity gives
     * false.
     */
    public static boolean isMainActivityOnTop(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(2);
        ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(0);
        ComponentName topActivity = runningTaskInfo.topActivity;
        if (topActivity != null && "com.zalremex.ui.activity.MainActivity".equals(topActivity.getClassName())) {
            return true;
        } else {
            return false;
        }
    }

    // yyyyMMddHHmm 格式的日期转周几，无法解析时返回"每天"
    public static String getWeekdayName(String dateString) {
        // Empty input and any unparseable string return the default label 每天; otherwise the
        // weekday of the parsed date, in the default time zone, picks one of the seven labels.
        if (TextUtils.isEmpty(dateString))
            return "每天";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");// 定义日期格式
        String weekdayName = "每天";
        try {
            Date date = sdf.parse(dateString);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int week = cal.get(Calendar.DAY_OF_WEEK);
            switch (week) {
                case Calendar.SUNDAY:
                    weekdayName = "周日";
                    break;

                case Calendar.MONDAY:
                    weekdayName = "周一";
                    break;

                case Calendar.TUESDAY:
                    weekdayName = "周二";
                    break;
                case Calendar.WEDNESDAY:
                    weekdayName = "周三";
                    break;
                case Calendar.THURSDAY:
                    weekdayName = "周四";
                    break;
                case Calendar.FRIDAY:
                    weekdayName = "周五";
                    break;
                case Calendar.SATURDAY:
                    weekdayName = "周六";
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return weekdayName;
    }

    /**
     * Blocks the calling thread while one ping runs, with a 1 second reply timeout, to the address
     * stored under device_address or the built-in default. Returns true only when ping exits with
     * 0; a process that fails to start, or an interrupt, gives false.
     */
    public static boolean isNetworkReachable() {
        Process mProcess = null;
        boolean result = false;

        try {
            String botRequest = "ping -c 1 -i 0.2 -W 1 " + PrefsUtil.getString("device_address", "192.168.10.123");

            mProcess = java.lang.Runtime.getRuntime().exec(botRequest);

            int mExitValue = mProcess.waitFor();

            if (0 == mExitValue) {
                result = true;
            } else {
                result = false;
            }
        } catch (IOException ex) {
            return result;
        } catch (InterruptedException ex) {
            return result;
        } finally {
            // The process is destroyed on every path, including the early returns in the catch
            // blocks.
            if (mProcess != null) {
                mProcess.destroy();
            }

        }

        return result;
    }

    // utoken生成
    public static String generateToken() {
        // Adds the stored offset, or 0 when none is stored, to the device clock.
        long timestamp = PrefsUtil.getLong(TApplication.context.getString(R.string.server_ts), 0L)
                + System.currentTimeMillis();
        long timeOutSeconds = PrefsUtil.getLong(TApplication.context.getString(R.string.timeout_seconds), 0L);
        // With no positive bucket length stored, nothing is generated or saved and an empty string
        // is returned.
        if (timeOutSeconds > 0L) {
            // Rounds the time down to a multiple of the bucket length, so every call within one
            // bucket yields the same token; for example, 1005 with a bucket of 300 gives 900.
            String time = timestamp - timestamp % timeOutSeconds + "";
            String keyId = PrefsUtil.getString(TApplication.context.getString(R.string.key_id), "");
            String result = TApplication.getCurrentUser().getUid();
            // The token is the lower-case MD5 of the current user's uid, the stored key id and the
            // bucket start, joined in that order; it is saved to preferences before it is
            // returned.
            String utoken = CryptoUtil.md5(result + keyId + time).toLowerCase();
            PrefsUtil.putString(TApplication.context.getString(R.string.connector_utoken), utoken);
            Logger.logDefault("utoken = "
                    + PrefsUtil.getString(TApplication.context.getString(R.string.connector_utoken), ""));
            return utoken;
        }
        return "";
    }

    /**
     * Drops any extension, parses the rest as yyyyMMddHHmmss and returns year-month-day HH:mm, or
     * an empty string when parsing fails.
     */
    public static String formatDateTime(String dateString) {
        String time = stripExtension(dateString);
        Logger.logInfo("123456", "time = " + time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence month + 1 below. Month and day are not zero-padded
        // but hour and minute are, so day 3 of month 1 at 8:05 ends in -1-3 08:05.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String hour_ = hour + "";
        if (hour < 10) {
            hour_ = "0" + hour_;
        }
        int min = calendar.get(Calendar.MINUTE);
        String min_ = min + "";
        if (min < 10) {
            min_ = "0" + min_;
        }
        calendar.get(Calendar.SECOND);
        return year + "-" + (month + 1) + "-" + day + " " + hour_ + ":" + min_;
    }

    /**
     * Removes everything from the last dot on: a.b.mp4 gives a.b and .hidden gives an empty
     * string. A name with no dot, as well as null or empty input, is returned unchanged.
     */
    public static String stripExtension(String fullName) {
        if (fullName != null && fullName.length() > 0) {
            int i = fullName.lastIndexOf('.');
            if (i > -1 && i < fullName.length()) {
                return fullName.substring(0, i);
            }
        }
        return fullName;
    }

    /**
     * Returns the text after the last dot, so clip.mp4 gives mp4. With no dot, or with a dot as
     * the final character, the whole input is returned, and null or empty input comes back as it
     * is.
     */
    public static String getFileExtension(String fullName) {
        if (fullName != null && fullName.length() > 0) {
            int i = fullName.lastIndexOf('.');
            if (i > -1 && i < fullName.length() - 1) {
                return fullName.substring(i + 1);
            }
        }
        return fullName;
    }

    /**
     * True when any character falls in U+4E00 to U+9FA5; find searches anywhere in the string
     * rather than requiring a full match.
     */
    public static boolean containsChinese(String string) {
        String regex = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(string);
        if (m.find()) {
            return true;
        }

        return false;
    }

    /**
     * Turns the EXIF orientation tag into the degrees to rotate by, for rotateBitmap; mirrored
     * orientations, a missing tag and unreadable files all give 0.
     */
    public static int getExifRotation(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // We only recognize a subset of orientation tag values
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isPlateNumber(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // One CJK ideograph, one Latin letter, then exactly five letters or digits, seven
        // characters in all; matches requires the whole string to fit.
        Pattern pat = Pattern.compile("^[\\u4E00-\\u9FA5][a-zA-Z][\\da-zA-Z]{5}");
        Matcher m = pat.matcher(s);
        return m.matches();
    }

    public static boolean isSixCharCode(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // Exactly six ASCII letters or digits, with nothing before or after.
        Pattern pat = Pattern.compile("[\\da-zA-Z]{6}");
        Matcher m = pat.matcher(s);
        return m.matches();
    }

    public static boolean isVinCode(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // Exactly seventeen ASCII letters or digits, as a full match.
        Pattern pat = Pattern.compile("[\\da-zA-Z]{17}");
        Matcher m = pat.matcher(s);
        return m.matches();
    }

    // 判断true, false = 不是6位数字
    public static boolean isSixDigits(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile("[\\d]{6}");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    // 正则表达式：验证正整数
    public static boolean isPositiveInteger(String str) {
        // An optional single leading plus, then a nonzero digit and any further digits: +12 and 7
        // pass, while 0 and 012 fail.
        return matchesRegex("^\\+{0,1}[1-9]\\d*", str);
    }

    // 正则表达式：验证小数
    public static boolean isDecimal(String str) {
        // Accepts either 0. followed only by the digits 1-9, or a nonzero integer part, a dot and
        // any digits: 0.5, +3.14 and 3. pass, while 0.05 and .5 fail.
        return matchesRegex("\\+{0,1}[0]\\.[1-9]*|\\+{0,1}[1-9]\\d*\\.\\d*", str);
    }

}
