/*
 * Profile screen that shows the current user's avatar, nickname, signature, gender, birthday and
 * city, and lets the user edit each of them. Edits come from bottom dialogs or from child
 * activities. Child results land in onActivityResult, which writes the new values into the shared
 * user object and calls uploadPortrait to send it. The server reply for request code 100 reaches
 * onResult, which publishes the user to TApplication and redraws the screen with refreshUserInfo.
 * The user comes from TApplication in initListeners and is kept across activity recreation through
 * the saved-instance bundle.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.CityEntry;
import com.zalremex.model.UserInfo;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.StringResultListener;
import com.zalremex.ui.view.BottomDialog;
import com.zalremex.ui.view.CustomScrollView;
import com.zalremex.ui.view.LogoutDialog;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.ui.view.wheelview.OnWheelScrollListener;
import com.zalremex.ui.view.wheelview.WheelView;
import com.zalremex.ui.view.wheelview.adapter.NumericWheelAdapter;
import com.zalremex.ui.view.wheelview.adapter.WeekWheelAdapter;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.DateUtil;
import com.zalremex.util.ImageBlur;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.QiniuUploader;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;
import com.zalremex.util.event.EventBus;
import com.zalremex.util.event.MessageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is both the click listener for every row and dialog option and the listener for the
 * profile request's results.
 */
public class UserInfoActivity extends BaseSwipeActivity implements View.OnClickListener, StringResultListener {

    @Bind(R.id.relative_head)
    RelativeLayout relative_head;
    @Bind(R.id.img_head_bg)
    ImageView img_head_bg;
    @Bind(R.id.scrollView)
    CustomScrollView scrollView;
    @Bind(R.id.titleview)
    TitleView titleview;
    @Bind(R.id.relative_user_sex)
    View relative_user_sex;
    @Bind(R.id.relative_user_age)
    View relative_user_age;
    @Bind(R.id.relative_user_address)
    View relative_user_address;
    @Bind(R.id.relative_update_pwd)
    View relative_update_pwd;
    @Bind(R.id.relative_update_phone)
    View relative_update_phone;
    @Bind(R.id.relative_feedback)
    View relative_feedback;
    @Bind(R.id.txt_nameNick)
    TextView txt_nameNick;
    @Bind(R.id.txt_signature)
    TextView txt_signature;
    @Bind(R.id.img_portrait)
    ImageView img_portrait;
    @Bind(R.id.txt_user_sex)
    TextView txt_user_sex;
    @Bind(R.id.txt_user_age)
    TextView txt_user_age;
    @Bind(R.id.txt_user_address)
    TextView txt_user_address;
    @Bind(R.id.tv_logout)
    TextView mBtnLogout;

    /**
     * The dialogs are created on first use and then reused, so their content views are inflated
     * only once for each activity instance.
     */
    private BottomDialog avatarDialog = null;
    BottomDialog birthdayDialog = null;
    BottomDialog sexDialog = null;
    private BottomDialog addressDialog = null;
    /**
     * The birthday wheels and the day adapter are kept as fields so that DatePickConfirmListener
     * and BirthdayWheelScrollListener, which get this activity, can reach them after the picker is
     * built.
     */
    WheelView wheelMonth;
    NumericWheelAdapter dayAdapter;
    WheelView wheelYear;
    /**
     * These are request codes compared in onActivityResult: TWO is the camera capture started by
     * takePhoto, and THREE is the CutPicActivity crop.
     */
    private final int ONE = 1;
    private final int TWO = 2;
    /**
     * These photo fields hold the path of the image on its way from camera or picker, through
     * cropping, to the avatar.
     */
    private String photoPath;
    private String photoName;
    private String photoDir;
    UserInfo user;
    /**
     * Holds the inflated birthday layout; it is built once, inside the same guard that creates
     * birthdayDialog.
     */
    private View pickerView = null;
    public final int THREE = 3;
    /**
     * Set only after a successful save in onResult; onDestroy reads it to decide whether to
     * broadcast the update.
     */
    private boolean userInfoChanged = false;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    WheelView wheelDay;

    /**
     * Both listener objects get this activity when they are created. The scroll listener is
     * attached to the year and month wheels only, not to the day wheel.
     */
    OnWheelScrollListener wheelScrollListener = new BirthdayWheelScrollListener(this) ;
    private AMapLocationListener locationListener =  new AddressLocationListener(this) ;

    @Override
    public void onCode(int nCode) {

    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg, int code) {
        CommonUtil.dismissProgressDialog();
        ToastUtils.showDefaultToast();
    }

    @Override
    public void onSuccess(ResponseData tData, int code) {

    }

    @Override
    public void onResponse(String response, int code) {
        // The progress dialog opened by uploadPortrait is dismissed before the response is looked
        // at, so it also closes on the early return below.
        CommonUtil.dismissProgressDialog();
        // An empty response shows the failure toast and ends here, before the request code is
        // looked at.
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(getApplicationContext(), R.string.toast_fail_req, Toast.LENGTH_LONG).show();
            return;
        }
        switch (code) {
            case 2000:
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String success = obj.optString("success");
                        int code_val = obj.optInt("Code");
                        if (code_val == 200) {
                            if (!TextUtils.isEmpty(success) && "true".equals(success)) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("UserInfoActivity", "UserInfoActivity 检测车牌绑定 json结果异常");
                    }
                }
                break;
        }
    }

    // 返回结果
    @Override
    public void onResult(ResponseData result, int code) {
        // Dismissed first for every request code, so the progress dialog from uploadPortrait
        // closes whether the save succeeded or failed.
        CommonUtil.dismissProgressDialog();
        switch (code) {
            case 100:
                // The save counts as successful only when the server reports success and a user is
                // loaded.
                if (result.isSuccess() && user != null) {
                    // Marks the profile as changed so that onDestroy sends the update broadcast.
                    userInfoChanged = true;
                    ThreadPoolRunner.execute(new UserInfoLoadTask(this));
                    // The edited local copy becomes the application-wide current user before the
                    // screen is redrawn from it.
                    TApplication.currentUser = user;
                    refreshUserInfo();
                } else {
                    // A status of "310" also opens a TokenDialog whose confirm button runs
                    // ExitConfirmClickListener; the message toast below is shown in both failure
                    // cases.
                    if (result.getStatus().equals("310")) {
                        final TokenDialog tdialog = new TokenDialog(this);
                        tdialog.setOnPositiveListener(new ExitConfirmClickListener(this, tdialog));
                        tdialog.show();
                    }
                    ToastUtils.showShortToast(result.message);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void onEnd() {

    }

    @Override
    protected void initViews() {
        // 默认时透明的
        titleview.setAlphaTitle(0);
        // The cast requires relative_head to sit inside a LinearLayout. Integer division happens
        // before the multiplication, so a 1080-pixel-wide screen gives 1080 / 3 * 2 = 720, and a
        // 1000-pixel screen gives 333 * 2 = 666.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relative_head.getLayoutParams();
        layoutParams.height = ScreenUtil.getScreenWidth(this) / 3 * 2;
        relative_head.setLayoutParams(layoutParams);
        scrollView.setOnScrollChangeListener(new ScrollAlphaListener(this));
        titleview.setImageBack(new ProfileClickListener(this));
        // Every editable row, the nickname and signature texts, the portrait and the logout button
        // send their clicks to onClick, which chooses the action by view id.
        relative_user_sex.setOnClickListener(this);
        relative_user_age.setOnClickListener(this);
        relative_user_address.setOnClickListener(this);
        txt_nameNick.setOnClickListener(this);
        txt_signature.setOnClickListener(this);
        img_portrait.setOnClickListener(this);
        relative_update_phone.setOnClickListener(this);
        relative_update_pwd.setOnClickListener(this);
        relative_feedback.setOnClickListener(this);

        mBtnLogout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // 初始化定位
        if (null == locationClient) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationListener(locationListener);
            // 初始化定位参数
            locationOption = new AMapLocationClientOption();
            // 设置定位模式为低电耗
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            // 设置只定位一次
            locationOption.setOnceLocation(true);
            // 设置优先返回GPS定位结果
            locationOption.setGpsFirst(true);
            // 给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    @Override
    protected void initListeners() {
        // The user is replaced only when the application has one, so a user restored from the
        // saved bundle is not overwritten with null.
        if (TApplication.getCurrentUser() != null) {
            user = TApplication.getCurrentUser();
        }
    }

    // 刷新界面
    private void refreshUserInfo() {
        // Each field is written only when its value is non-empty, so empty values leave whatever
        // the layout or an earlier refresh already showed.
        if (user != null) {
            ImageBlur.loadImage(img_portrait, img_head_bg, user.getHeadUrlCipher());
            if (!StringUtils.isEmptyOrNull(user.getSexCipher())) {
                // Gender is stored as "1" for male and "2" for female. Each also sets the matching
                // placeholder portrait background; any other value leaves both the text and the
                // background unchanged.
                if (user.getSexCipher().equals("1")) {
                    txt_user_sex.setText(getString(R.string.txt_gender_male));
                    img_portrait.setBackgroundResource(R.mipmap.img_profile_male);
                } else if (user.getSexCipher().equals("2")) {
                    txt_user_sex.setText(getString(R.string.txt_gender_female));
                    img_portrait.setBackgroundResource(R.mipmap.img_profile_female);
                }
            }
            if (!StringUtils.isEmptyOrNull(user.getNicknameCipher())) {
                txt_nameNick.setText(user.getNicknameCipher());
            }

            if (!StringUtils.isEmptyOrNull(user.getSignCipher())) {
                txt_signature.setText(user.getSignCipher());
            }

            if (!StringUtils.isEmptyOrNull(user.getBirthdayCipher())) {
                String date = user.getBirthdayCipher();
                txt_user_age.setText(date);
            }

            // The city is shown by scanning the cached city list for an entry whose full name
            // equals the user's city id and whose code equals the province id. The first match's
            // name is shown. If nothing matches, the label keeps its previous text.
            if (!StringUtils.isEmptyOrNull(user.getCityId())) {
                if (TApplication.cacheList != null && TApplication.cacheList.size() > 0) {
                    for (int i = 0; i < TApplication.cacheList.size(); i++) {
                        if (user.getCityId().equals(TApplication.cacheList.get(i).getFullName())
                                && user.getProvinceId().equals(TApplication.cacheList.get(i).getCode())) {
                            txt_user_address.setText(TApplication.cacheList.get(i).getName());
                            break;
                        }
                    }
                } else {
                    // When the city cache is empty or not loaded, the label asks the user to pick
                    // an address instead.
                    txt_user_address.setText(getString(R.string.txt_select_address));
                }
            }
        }
    }

    private void showBirthdayPicker() {
        // Because the dialog is cached, the starting year, month and day are read from the user
        // only the first time the picker opens in this activity.
        if (birthdayDialog == null) {
            birthdayDialog = new BottomDialog(this);
            /**
             * 设置初始值
             */
            int thisYear = Calendar.getInstance().get(Calendar.YEAR);
            // With no user loaded, the picker starts on 2000-01-01.
            int currMonth = 1;
            int currDay = 1;
            int currYear = 2000;
            if (user != null) {
                currYear = DateUtil.getYear(user.getBirthdayCipher());
                currMonth = DateUtil.getMonth(user.getBirthdayCipher());
                currDay = DateUtil.getDayOfMonth(user.getBirthdayCipher());
            }

            pickerView = LayoutInflater.from(this).inflate(R.layout.dialog_birthday, null);
            View titbar_cancle = pickerView.findViewById(R.id.titbar_cancle);
            titbar_cancle.setOnClickListener(new DialogDismissClickListener(this));
            View titbar_ok = pickerView.findViewById(R.id.titbar_ok);
            titbar_ok.setOnClickListener(new DatePickConfirmListener(this));

            // 年
            this.wheelYear = (WheelView) pickerView.findViewById(R.id.wheel_year);
            // The year wheel runs from 1950 to the current year, so its item index is the year
            // minus 1950.
            NumericWheelAdapter yearAdapter = new NumericWheelAdapter(this, 1950, thisYear);
            yearAdapter.setLabel("");
            wheelYear.setViewAdapter(yearAdapter);
            wheelYear.setCyclic(true);
            wheelYear.addScrollingListener(wheelScrollListener);

            // 月
            wheelMonth = (WheelView) pickerView.findViewById(R.id.wheel_month);
            NumericWheelAdapter monthAdapter = new NumericWheelAdapter(this, 1, 12, "%02d");
            monthAdapter.setLabel("");
            wheelMonth.setViewAdapter(monthAdapter);
            wheelMonth.setCyclic(true);
            wheelMonth.addScrollingListener(wheelScrollListener);

            // 日
            this.wheelDay = (WheelView) pickerView.findViewById(R.id.wheel_day);
            // The day wheel's length comes from the starting year and month, using
            // DateUtil.daysInMonth.
            dayAdapter = new NumericWheelAdapter(this, 1, DateUtil.daysInMonth(currYear, currMonth), "%02d");
            dayAdapter.setLabel("");
            wheelDay.setViewAdapter(dayAdapter);
            wheelDay.setCyclic(true);

            // 设置可视项
            wheelYear.setVisibleItems(3);
            wheelMonth.setVisibleItems(3);
            wheelDay.setVisibleItems(3);

            // 设置当前项
            wheelYear.setCurrentItem(currYear - 1950);
            wheelMonth.setCurrentItem(currMonth - 1);
            wheelDay.setCurrentItem(currDay - 1);

            birthdayDialog.addContentView(pickerView);
        }
        birthdayDialog.show();
    }

    final void uploadPortrait() {
        // The progress dialog opened here is closed in onResult, onResponse or onFailure.
        CommonUtil.showProgressDialog(this, getString(R.string.tips_submitting_data));
        // The profile is sent directly when the avatar is empty or already contains "http:". Any
        // other value, such as a local file path from the crop step, is first uploaded by
        // QiniuUploader, and AvatarUploadCompletionHandler receives the upload outcome.
        if ((user != null && StringUtils.isEmptyOrNull(user.getHeadUrlCipher())) || user.getHeadUrlCipher().contains("http:")) {
            ApiRequest request = ApiRequest.getInstance(getApplicationContext());
            // 当没有头像或者头像已上传七牛时
            request.updateProfile(this, 100, user);
        } else {
            if (user != null)
                QiniuUploader.upload(user.getHeadUrlCipher(), new AvatarUploadCompletionHandler(this));
        }
    }

    private void showAvatarDialog() {
        if (avatarDialog == null) {
            avatarDialog = new BottomDialog(UserInfoActivity.this);
            View contentView = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.dialog_avatar_source, null);
            // All three options are handled by onClick: local picks from storage, camera calls
            // takePhoto, and cancel dismisses the dialog.
            contentView.findViewById(R.id.txt_source_local).setOnClickListener(this);
            contentView.findViewById(R.id.txt_source_camera).setOnClickListener(this);
            contentView.findViewById(R.id.txt_source_cancel).setOnClickListener(this);
            avatarDialog.addContentView(contentView);
        }
        avatarDialog.show();
    }

    private void showSexDialog() {
        if (sexDialog == null) {
            sexDialog = new BottomDialog(UserInfoActivity.this);
            View contentView = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.view_picker_sex, null);
            WheelView wheelSex = (WheelView) contentView.findViewById(R.id.wheel_sex);
            List<String> list = new ArrayList<>();
            list.add(getString(R.string.txt_gender_male));
            list.add(getString(R.string.txt_gender_female));
            // Index 0 is male and index 1 is female, which matches the "1" and "2" sex values read
            // below and in refreshUserInfo.
            WeekWheelAdapter adapter = new WeekWheelAdapter(this, 0, 1, list);
            adapter.setLabel("");
            wheelSex.setViewAdapter(adapter);
            wheelSex.setCyclic(false);
            wheelSex.setVisibleItems(3);
            // A missing or unknown sex value leaves the wheel at its default item.
            if (user != null && !StringUtils.isEmptyOrNull(user.getSexCipher())) {
                if (user.getSexCipher().equals("1")) {
                    wheelSex.setCurrentItem(0);
                } else if (user != null && user.getSexCipher().equals("2")) {
                    wheelSex.setCurrentItem(1);
                }
            }
            contentView.findViewById(R.id.cancel_btn).setOnClickListener(new SheetDismissClickListener(this));
            // GenderPickClickListener gets the wheel itself, so it reads the selection when OK is
            // pressed.
            contentView.findViewById(R.id.ok_btn).setOnClickListener(new GenderPickClickListener(this, wheelSex));
            sexDialog.addContentView(contentView);
        }
        sexDialog.show();
    }

    public void takePhoto() {
        // The cache directory is created if needed, so the camera has somewhere to write the
        // output file.
        File fileDir = new File(AppConfig.imageCacheDir, "");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        photoDir = AppConfig.imageCacheDir;
        // The directory and file name are also saved to preferences, and onActivityResult reads
        // them back from there instead of from these fields.
        PrefsUtil.putString("photoSavePath", photoDir);
        // A millisecond timestamp makes a new file name for each capture.
        photoName = String.valueOf(System.currentTimeMillis()) + ".png";
        PrefsUtil.putString("photoSaveName", photoName);
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(new File(photoDir, photoName));
        intent.putExtra("orientation", 0);
        // EXTRA_OUTPUT asks the camera to write the full image to this file; the result Intent is
        // not used for the image in the TWO branch.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, TWO);
    }

    public void showLogoutDialog() {
        LogoutDialog dialog = new LogoutDialog(this);
        dialog.setOnPositiveListener(new LogoutConfirmClickListener(this, dialog));
        dialog.setOnNegativeListener(new LogoutCancelClickListener(this, dialog));

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The dialog is four fifths of the screen width, for example 1080 * 4 / 5 = 864 pixels,
        // with its height set by its content.
        dialog.getWindow().setLayout(screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK, such as a cancelled camera or picker, are ignored for
        // every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2: {
                    // The location comes from the preference values written by takePhoto, so it
                    // does not depend on the fields of this instance.
                    photoDir = PrefsUtil.getString("photoSavePath", "");
                    photoName = PrefsUtil.getString("photoSaveName", "");
                    // The path is plain string concatenation, so it names the file written by
                    // takePhoto only when the stored directory ends with a path separator.
                    photoPath = photoDir + photoName;
                    Intent intent = new Intent(this, CutPicActivity.class);
                    intent.putExtra("path", photoPath);
                    startActivityForResult(intent, THREE);
                }
                break;
                case 1:
                    if (data != null) {
                        // The picker returns its selection as a string list under "list", and only
                        // the first entry is used.
                        ArrayList<String> list = data.getStringArrayListExtra("list");
                        // If the list is missing or empty, photoPath keeps its previous value, and
                        // the crop screen is still started with it.
                        if (list != null && list.size() > 0)
                            photoPath = list.get(0);
                        Intent intent = new Intent(this, CutPicActivity.class);
                        intent.putExtra("path", photoPath);
                        startActivityForResult(intent, THREE);
                    }
                    break;
                case THREE:
                    // The cropped image path replaces the avatar value. Since it is usually a
                    // local path, uploadPortrait takes the upload branch.
                    if (data != null  && user != null) {
                        photoPath = data.getStringExtra("path");
                        user.setHeadUrlCipher(photoPath);// 设置头像

                        if (avatarDialog != null)
                            avatarDialog.dismiss();

                        uploadPortrait();
                        // MessageEvent 6 is posted as soon as the upload starts, without waiting
                        // for the server result.
                        MessageEvent msg = new MessageEvent(6);
                        EventBus.getInstance().post(msg);
                    }
                    break;
                case 99: {
                    if (data != null && data.getExtras() != null  && user != null) {
                        // Concatenating with an empty string turns a missing extra into the text
                        // "null" instead of a null reference.
                        user.setNicknameCipher("" + data.getExtras().getString("user_name"));
                        user.setSignCipher("" + data.getExtras().getString("user_signature"));
                        // uploadPortrait here sends the whole user, and it uploads the avatar
                        // first only when the avatar is still a local path.
                        uploadPortrait();
                        MessageEvent msg2 = new MessageEvent(18);
                        EventBus.getInstance().post(msg2);
                    }
                }
                break;
                // 用户更改地址时，更改地址信息
                case 200: {
                    if (data != null && data.getExtras() != null  && user != null) {
                        // The city id and the province id are the pair refreshUserInfo matches
                        // against the city cache.
                        user.setCityId("" + data.getExtras().getString("city_id"));
                        user.setProvinceId("" + data.getExtras().getString("pro_id"));
                        // The new city is saved through the same uploadPortrait path, and the
                        // label is redrawn by refreshUserInfo after a successful result.
                        uploadPortrait();
                    }
                }
                break;
                case 1001:
                    // After a successful password change, the app goes back to the main activity.
                    IntentUtil.startMainActivity(this);
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rows that return data use request codes 200, 1001 and 99, which match cases in
        // onActivityResult. The phone and feedback rows start their screens without waiting for a
        // result.
        switch (v.getId()) {
            case R.id.userinfo_relative_user_sex:
                showSexDialog();
                break;
            case R.id.userinfo_relative_user_age:
                showBirthdayPicker();
                break;
            case R.id.userinfo_relative_user_address:
                IntentUtil.startActivityForResult(this, SelectCityActivity.class, 200);
                break;
            case R.id.userinfo_relative_update_pwd:
                IntentUtil.startActivityForResult(this, AlterPasswordActivity.class, 1001);
                break;
            case R.id.userinfo_relative_update_phone:
                IntentUtil.startActivity(this, BundleTelActivity.class);
                break;
            case R.id.logout:
                showLogoutDialog();
                break;
            case R.id.userinfo_img_portrait:
                showAvatarDialog();
                break;
            case R.id.userinfo_relative_feedback:
            IntentUtil.startActivity(this, FeedbackActivity.class);
            break;
            case R.id.userinfo_txt_namenick:
                // The nickname and signature both open NickNameActivity with code 99, and that
                // result handler reads both values at once.
                IntentUtil.startActivityForResult(this, NickNameActivity.class, 99);
                break;

            case R.id.userinfo_txt_signature:
                IntentUtil.startActivityForResult(this, NickNameActivity.class, 99);
                break;
            case R.id.txt_source_local: {

                // The image cache directory is created here too, before the local picker is
                // opened.
                File fileDir = new File(AppConfig.imageCacheDir, "");
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                if (avatarDialog != null)
                    avatarDialog.dismiss();

                SelectPicActivity.start(this, 1, 1);
            }
            break;
            case R.id.txt_source_camera:
                takePhoto();
                break;
            case R.id.txt_source_cancel:
                if (avatarDialog != null)
                    avatarDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The update broadcast goes out only if at least one save succeeded while this screen was
        // open.
        if (userInfoChanged) {
            sendBroadcast(new Intent().setAction("com.zalremex.ui.activity.update_userinfo"));
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The user saved by onSaveInstanceState replaces whatever user the new instance held.
        user = (UserInfo) savedInstanceState.getSerializable("UserInfoActivity");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // putSerializable accepts UserInfo only because it is Serializable, so the whole user
        // object is written to the saved state.
        savedInstanceState.putSerializable("UserInfoActivity", user);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Redrawing on every start means values changed by child activities appear when the user
        // returns to this screen.
        refreshUserInfo();

    }
}
