/*
 * Shows a weather card built from the item_weather layout: init finds its child views and starts a
 * one-shot location fix, the location listener records the city and calls getData, and the success
 * callback hands the reply text to parseJson, which fills the views and picks the icon. The hour
 * of day picks night or day artwork in both setBg and setWeatherImg. Two flags, iSSuccessEd and
 * canClickFresh, are shared by the failure paths and the root tap listener: errors show only
 * before the first success, and a tap retries only after such an error.
 */
package com.zalremex.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.c_2;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.ui.activity.MineActivity;
import com.zalremex.util.ImageBlur;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 天气控件
 */
public class WeatherView extends RelativeLayout {

    /**
     * Inflated card added as a child of this layout; setBg switches its background between night
     * and sky images.
     */
    private View root;
    private TextView cur_tem, range_tem, tem_dec, tvCity;
    private ImageView mIvWeatherImg, ivPhoto, img_pm25;
    private TextView mTvPm25;
    private Context context;
    /**
     * Set true by a failure seen before any success; a tap on root then restarts location and
     * clears it again.
     */
    public boolean canClickFresh = false;
    TextView tvError;
    /**
     * Becomes true on the first code-200 reply and is never reset, so later failures keep the
     * shown data and show no error.
     */
    boolean iSSuccessEd = false;


    /**
     * City sent when the fix fails or is null; after a good fix it holds the last located city.
     */
    String cur_city = "北京";
    /**
     * Day drawables at the same index as the matching name in iconName; icons_n holds the same
     * list with night variants in some slots.
     */
    private int icons[] = new int[]{R.drawable.w_baoxue, R.drawable.w_baoyu, R.drawable.w_baoyudaodabaoyu, R.drawable.w_dabaoxue, R.drawable.w_dabaoyudaotedaobaoyu, R.drawable.w_dadaobaoxue, R.drawable.w_dadaobaoyu, R.drawable.w_daxue, R.drawable.w_dayu, R.drawable.w_dongyu, R.drawable.w_duoyun, R.drawable.w_fuchen, R.drawable.w_leizhenyu, R.drawable.w_leizhenyubanyoubingbao, R.drawable.w_mai, R.drawable.w_qiangshachenbao, R.drawable.w_qing, R.drawable.w_shachenbao, R.drawable.w_tedabaoyu, R.drawable.w_wu, R.drawable.w_xiaodaozhongxue, R.drawable.w_xiaodaozhongyu, R.drawable.w_xiaoxue, R.drawable.w_xiaoyu, R.drawable.w_yangsha, R.drawable.w_yin, R.drawable.w_yujiaxue, R.drawable.w_zhenxue, R.drawable.w_zhenyu, R.drawable.w_zhongdaodaxue, R.drawable.w_zhongdaodayu, R.drawable.w_zhongxue, R.drawable.w_zhongyu};
    private int icons_n[] = new int[]{R.drawable.w_baoxue, R.drawable.w_baoyu, R.drawable.w_baoyudaodabaoyu, R.drawable.w_dabaoxue, R.drawable.w_dabaoyudaotedaobaoyu, R.drawable.w_dadaobaoxue, R.drawable.w_dadaobaoyu, R.drawable.w_daxue, R.drawable.w_dayu, R.drawable.w_dongyu, R.drawable.w_duoyun_n, R.drawable.w_fuchen, R.drawable.w_leizhenyu, R.drawable.w_leizhenyubanyoubingbao, R.drawable.w_mai, R.drawable.w_qiangshachenbao, R.drawable.w_qing_n, R.drawable.w_shachenbao, R.drawable.w_tedabaoyu, R.drawable.w_wu, R.drawable.w_xiaodaozhongxue, R.drawable.w_xiaodaozhongyu, R.drawable.w_xiaoxue, R.drawable.w_xiaoyu, R.drawable.w_yangsha, R.drawable.w_yin, R.drawable.w_yujiaxue, R.drawable.w_zhenxue_n, R.drawable.w_zhenyu_n, R.drawable.w_zhongdaodaxue, R.drawable.w_zhongdaodayu, R.drawable.w_zhongxue, R.drawable.w_zhongyu};
    /**
     * Searched by getIconIndex, whose result indexes icons or icons_n, so all three arrays must
     * keep the same order and length.
     */
    private String[] iconName = new String[]{"baoxue", "baoyu", "baoyudaodabaoyu", "dabaoxue", "dabaoyudaotedaobaoyu", "dadaobaoxue", "dadaobaoyu", "daxue", "dayu", "dongyu", "duoyun", "fuchen", "leizhenyu", "leizhenyubanyoubingbao", "mai", "qiangshachenbao", "qing", "shachenbao", "tedabaoyu", "wu", "xiaodaozhongxue", "xiaodaozhongyu", "xiaoxue", "xiaoyu", "yangsha", "yin", "yujiaxue", "zhenxue", "zhenyu", "zhongdaodaxue", "zhongdaodayu", "zhongxue", "zhongyu"};

    public WeatherView(Context context) {
        super(context);
        init(context);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeatherView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Saved from a good fix; only the city is put into the request.
     */
    double lat, lon;

    /**
     * Puts token and location into a JSON object, wraps its text as a UTF-8 StringEntity into
     * params, and passes it with the URL and the callback below to client.a.
     */
    final void getData(String city) {


        c_2 client = new c_2();
        // 作为参数放入到params中
        com.a.a.d.g params = new com.a.a.d.g();
        JSONObject jsonObj = new JSONObject();
        //保存Json对象
        try {
            jsonObj.put("token", "abcdefg");
            jsonObj.put("location", city);
            //传递给params
            params.a(new StringEntity(jsonObj.toString(), "utf-8"));
            Logger.logInfo("123456", jsonObj.toString());
        } catch (Exception e) {

        }
        client.a(com.a.a.d.b.d.POST, "http://weather.example/rest/weather/getCurrentLocationWeather.do", params, new com.a.a.d.a.d() {

            @Override
            public void onFailure(com.a.a.c.b error, String msg) {
                Logger.logInfo("123456", error.toString() + "'====" + msg);
                // Shows the error text and enables tap-to-refresh only while no earlier reply has
                // succeeded.
                if (!iSSuccessEd) {
                    ToastUtils.showDefaultToast();
                    canClickFresh = true;
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText("获取失败,点击刷新");
                }
            }

            @Override
            public void onSuccess(com.a.a.d.i response) {
                String result = (String) response.a;
                Logger.logInfo("123456", result);
                // parseJson changes the views only when the reply carries code 200.
                parseJson(result);
            }
        });

    }

    /**
     * Exact-match linear search; -1 when the name is absent, which setWeatherImg takes as the cue
     * to load the URL itself.
     */
    private int getIconIndex(String name) {

        for (int i = 0; i < iconName.length; i++) {

            if (name.equals(iconName[i])) {

                return i;
            }

        }
        return -1;
    }

    /**
     * Child views are found before setUserPhoto, setBg and the listeners use them, and location
     * runs last so the callback that follows finds every view in place.
     */
    private void init(final Context context) {
        this.context = context;
        root = View.inflate(context, R.layout.item_weather, null);
        cur_tem = (TextView) root.findViewById(R.id.cur_tem);
        range_tem = (TextView) root.findViewById(R.id.range_tep);
        tem_dec = (TextView) root.findViewById(R.id.day_dec);
        tvCity = (TextView) root.findViewById(R.id.cur_city);
        mIvWeatherImg = (ImageView) root.findViewById(R.id.weatherimg);
        mTvPm25 = (TextView) root.findViewById(R.id.pm25);
        tvError = (TextView) root.findViewById(R.id.tvError);
        ivPhoto = (ImageView) root.findViewById(R.id.iv_photo);
        img_pm25 = (ImageView) root.findViewById(R.id.img_pm25);

        ivPhoto.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(context, MineActivity.class);
            }
        });

        setUserPhoto();
        setBg();
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag right after starting location keeps repeated taps from
                // starting more runs until the next failure.
                if (canClickFresh) {
                    location();
                    canClickFresh = false;
                    tvError.setText("正在获取天气数据...");
                }

            }
        });

        addView(root);
        location();

    }


    /**
     * Builds the client once with a single-shot, battery-saving option and this view's listener;
     * later calls reuse it and only call startLocation again.
     */
    final void location() {

        Logger.logInfo("test", "11");
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getContext());
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为低功耗模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption.setGpsFirst(true);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setInterval(1000);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.setLocationListener(aMapLocationListener);
        }
        mLocationClient.startLocation();

    }

    /**
     * 高德地图定位
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    AMapLocationListener aMapLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            //定位完成的回调接口，定位成功时记录经纬度和城市，然后获取天气

            if (location != null) {
                // Only error code 0 updates coordinates and city; otherwise getData still runs
                // with the previous cur_city.
                if (location.getErrorCode() == 0) {
                    lon = location.getLongitude();
                    lat = location.getLatitude();
                    cur_city = location.getCity();
                }
            }
            getData(cur_city);

        }
    };

    /**
     * Empty text is ignored and JSON errors are only printed, so the views keep their earlier
     * content.
     */
    final void parseJson(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                // Code 200 marks success: the error text hides, refresh is disabled, and each
                // field of the result object is copied into its view.
                if (object.optInt("code") == 200) {

                    canClickFresh = false;
                    iSSuccessEd = true;
                    tvError.setVisibility(View.GONE);
                    JSONObject obj = object.optJSONObject("result");
                    //城市
                    String city = obj.optString("currentCity");
                    tvCity.setText(city);
                    //温度
                    String date = obj.optString("date");
                    // The current temperature is cut from date between the last full-width colon
                    // and the last ')': "Mon (now：25℃)" yields "25℃"; if either mark is missing
                    // cur_tem stays unchanged.
                    int from = date.lastIndexOf("：");
                    int end = date.lastIndexOf(")");
                    String mRangeTEX = null;
                    if (from != -1 && end != -1) {
                        mRangeTEX = date.substring(from + 1, end);
                        cur_tem.setText(mRangeTEX);
                    }
                    //天气描述
                    String weather = obj.optString("weather");
                    tem_dec.setText(weather);

                    String temperature = obj.optString("temperature");
                    range_tem.setText(temperature);
                    //PM2.5
                    String pm2 = obj.optString("pm25");
                    mTvPm25.setText(pm2);

                    String nightPic = obj.optString("nightPictureUrl");
                    String dayPic = obj.optString("dayPictureUrl");

                    setWeatherImg(nightPic, dayPic);
                    img_pm25.setVisibility(View.VISIBLE);
                    // Called again so the background matches the hour at each successful update.
                    setBg();

                } else {
                    // Non-200 codes put the message in range_tem only before the first success.
                    if (!iSSuccessEd) {
                        ToastUtils.showDefaultToast();
                        canClickFresh = true;
                        range_tem.setText("获取失败,点击刷新");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hours 0–5 and 18–23 count as night: at 18:30 "HH" gives 18 and the night image is used, at
     * 06:00 the sky image.
     */
    private void setBg() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String curHour = sdf.format(new Date());
        int h = Integer.parseInt(curHour);
        if (h >= 0 && h < 6 || h >= 18 && h < 24) {
            root.setBackgroundResource(R.drawable.image_bg_night);
        } else {
            root.setBackgroundResource(R.drawable.bg_sky);
        }
    }

    /**
     * Uses the same night window as setBg to pick nightPic or dayPic, then takes the text after
     * the last '/' and before the last '.' as the icon name: ".../duoyun.png" gives "duoyun",
     * index 10, so the local drawable at slot 10 is shown.
     */
    private void setWeatherImg(String nightPic, String dayPic) {
        mIvWeatherImg.setVisibility(View.VISIBLE);
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String curHour = sdf.format(new Date());
        int h = Integer.parseInt(curHour);
        if (h >= 0 && h < 6 || h >= 18 && h < 24) {
            int stratIndex = nightPic.lastIndexOf("/") + 1;
            int endIndex = nightPic.lastIndexOf(".");
            // With no '.' after the last '/', the name runs to the end of the string: ".../qing"
            // gives "qing".
            if (endIndex < stratIndex) {
                endIndex = nightPic.length();
            }
            String imgName = nightPic.substring(stratIndex, endIndex);
            Logger.logInfo("123456", imgName);
            int index = getIconIndex(imgName);
            if (index != -1) {
                mIvWeatherImg.setImageResource(icons_n[index]);
            } else {
                // Names not found in iconName fall back to loading the URL itself through
                // ImageLoader with the app's image options.
                ImageLoader.getInstance().displayImage(nightPic, mIvWeatherImg, TApplication.getImageOptions());
            }
        } else {
            int stratIndex = dayPic.lastIndexOf("/") + 1;
            int endIndex = dayPic.lastIndexOf(".");
            if (endIndex < stratIndex) {
                endIndex = dayPic.length();
            }
            String imgName = dayPic.substring(stratIndex, endIndex);
            Logger.logInfo("123456", imgName);
            int index = getIconIndex(imgName);
            if (index != -1) {
                mIvWeatherImg.setImageResource(icons[index]);
            } else {
                ImageLoader.getInstance().displayImage(dayPic, mIvWeatherImg, TApplication.getImageOptions());
            }
        }
    }

    public void setUserPhoto() {
        // Loads the current user's head image into ivPhoto through ImageBlur; init calls it once,
        // and being public it can be called again to refresh the photo.
        ImageBlur.loadImage(ivPhoto, null, TApplication.getCurrentUser().getHeadUrlCipher());
    }

    /**
     * The new thread only calls location; the weather request follows later from the location
     * listener, not from this thread.
     */
    public void updata() {
        try {
            new Thread() {
                @Override
                public void run() {
                    location();
                }
            }.start();
        } catch (Exception e) {

        }
    }
}
