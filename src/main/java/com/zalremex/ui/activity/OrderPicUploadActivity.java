/*
 * Lets the user attach three photos to an order: an installation photo, a confirmation photo and a
 * vehicle licence photo. Tapping a slot's add or change button stores its view id as
 * currentViewId, in the field and in preferences, and opens a bottom dialog. Taking or picking a
 * photo leads to onActivityResult, which sends every image through CutPicActivity and passes the
 * cropped path to handleSelectedPicture to fill the matching slot. uploadPics needs all three
 * paths and the order from the intent before starting three QiniuUploader uploads. Replies for
 * response type 1000 reach onResult or onResponse and switch the shared loading dialog to a
 * success or failure state.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.CarInfo2;
import com.zalremex.request.ResponseData;
import com.zalremex.request.StringResultListener;
import com.zalremex.ui.dialog.StatusDialogFragment;
import com.zalremex.ui.view.BottomDialog;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.PrefsManager;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.QiniuUploader;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPicUploadActivity extends BaseSwipeActivity implements View.OnClickListener,StringResultListener{
    public  final String logTag = OrderPicUploadActivity.class.getSimpleName();

    /**
     * Request codes for the child activities; onActivityResult switches on them. They are final
     * with constant initializers, which is what lets them serve as case labels there.
     */
    private final int captureRequestCode = 1;
    private final int selectRequestCode = 2;
    public  final int cropRequestCode = 3;

    @Bind(R.id.titleview)
    TitleView titleview;
    @Bind(R.id.tv_btn_change_install_pic)
    TextView tv_btn_change_install_pic;
    @Bind(R.id.tv_btn_add_install_pic)
    TextView tv_btn_add_install_pic;
    @Bind(R.id.iv_add_install_pic)
    ImageView iv_add_install_pic;

    @Bind(R.id.tv_btn_change_install_insure_pic)
    TextView tv_btn_change_install_insure_pic;
    @Bind(R.id.tv_btn_add_install_insure_pic)
    TextView tv_btn_add_install_insure_pic;
    @Bind(R.id.iv_add_install_insure_pic)
    ImageView iv_add_install_insure_pic;

    @Bind(R.id.tv_btn_change_pic)
    TextView tv_btn_change_pic;
    @Bind(R.id.tv_btn_add_pic)
    TextView tv_btn_add_pic;
    @Bind(R.id.iv_add_pic)
    ImageView iv_add_pic;

    /** 安装验证图片 **/
    String m_install_validate_pic ="";
    /** 安装保险凭证图片 **/
    String m_install_assurance_pic="";
    /** 行驶证图片 **/
    String m_travel_license_pic="";

    /**
     * Directory and file name of the latest camera destination, set by startCamera and also
     * written to PrefsUtil.
     */
    private String   photoName;
    private String   photoDir;

    /**
     * Local paths of the cropped images for the install, confirmation and licence slots. Empty or
     * null means the slot is unfilled, and uploadPics requires all three. They survive recreation
     * through the path_1 to path_3 entries of the saved state.
     */
    String installPicPath;
    String installInsurePicPath;
    String picPath;

    /**
     * Holds tmpPath and currentViewId while the camera, picker or crop activity is in front.
     * onActivityResult and handleSelectedPicture read them back from here, so they still work if
     * this activity was recreated meanwhile.
     */
    PrefsManager preferences;

    /**
     * Source image for the crop step taken by the camera. Whatever file it names is deleted once
     * the crop result for a slot is handled.
     */
    String tmpPath   = "";

    /**
     * The order passed in as the bean extra; uploadPics starts no upload while it is null.
     */
    CarInfo2 orderInfo = null;
    /**
     * Created lazily by whichever method first needs it and then reused, so the uploads and the
     * server replies all update one dialog.
     */
    StatusDialogFragment loadingDialog = null;

    /**
     * View id of the slot button last tapped. It is 0 before any tap and after cancel, and
     * startCamera does nothing while it is 0.
     */
    int currentViewId = 0;

    private BottomDialog bottomDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pic_upload;
    }

    @Override
    protected void initViews() {
        // Wires the title bar and the six slot buttons. Every slot button goes to onClick, which
        // tells them apart by view id.
        preferences = PrefsManager.getInstance(getApplicationContext());

        titleview.setTitleBackgroundColor(getResources().getColor(R.color.app_title_bg));
        titleview.setImageBack(R.drawable.icon_back);
        titleview.setTitleColor(getString(R.string.my_order_confirm), getResources().getColor(R.color.white));
        titleview.setRightTextBtn("完成", new OrderPicSubmitListener(this), getResources().getColor(R.color.app_text_main_color));

        tv_btn_change_install_pic.setOnClickListener(this);
        tv_btn_add_install_pic.setOnClickListener(this);

        tv_btn_change_install_insure_pic.setOnClickListener(this);
        tv_btn_add_install_insure_pic.setOnClickListener(this);

        tv_btn_change_pic.setOnClickListener(this);
        tv_btn_add_pic.setOnClickListener(this);
    }

    @SuppressWarnings("deprecation")
    private void showBottomDialog() {
        if(bottomDialog==null){
            {
                bottomDialog =  new BottomDialog(this);
                View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_take_photo, null);
                View btn_take_photo = inflate.findViewById(R.id.btn_take_photo);
                View btn_pick_photo = inflate.findViewById(R.id.btn_pick_photo);
                View btn_cancel = inflate.findViewById(R.id.btn_cancel);

                btn_take_photo.setOnClickListener(this);
                btn_pick_photo.setOnClickListener(this);
                btn_cancel.setOnClickListener(this);

                bottomDialog.addContentView(inflate);
            }
        }
        bottomDialog.show();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Reads the order out of the launching intent; a missing bundle or bean leaves orderInfo
        // null.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            CarInfo2 orderInfo = (CarInfo2)bundle.get("bean");
            if(orderInfo!=null){
                this.orderInfo = orderInfo;
            }
        }
    }

    /**
     * Uploads start only when the order and all three paths are present. Otherwise a toast names
     * the first missing photo, checked in the order install, confirmation, licence. If all paths
     * are set but orderInfo is null, no toast appears and nothing is uploaded.
     */
    final void uploadPics(){
        // 检测安装照片-行驶证照片
        if(orderInfo!=null&&!TextUtils.isEmpty(installPicPath)&&!TextUtils.isEmpty(installInsurePicPath)&&!TextUtils.isEmpty(picPath)){
            if(loadingDialog==null){
                loadingDialog = new StatusDialogFragment();
            }
            // The dialog is shown before any upload starts. Each of the three uploads then reports
            // to its own callback, one per slot.
            loadingDialog.show(getFragmentManager(), "Dialog");
            QiniuUploader.upload(installPicPath,new OrderPicFirstUploadCallback(this));
            QiniuUploader.upload(installInsurePicPath,new OrderPicSecondUploadCallback(this));
            QiniuUploader.upload(picPath,new OrderPicThirdUploadCallback(this));
        }else{
            if(TextUtils.isEmpty(installPicPath)){
                Toast.makeText(getApplicationContext(), "请提交安装照片", Toast.LENGTH_LONG).show();
            }else{
                if(TextUtils.isEmpty(installInsurePicPath)){
                    Toast.makeText(getApplicationContext(), "请提交确认照片", Toast.LENGTH_LONG).show();
                }else{
                    if(TextUtils.isEmpty(picPath)){
                        Toast.makeText(getApplicationContext(), "请提交行驶证照片", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Builds a timestamped .png name in the cache directory and asks the system camera app to
     * write its photo there; for example, at 1500000000000 ms the name is 1500000000000.png. The
     * destination is remembered as tmpPath, in the field and in preferences, because the capture
     * result carries no path of its own.
     */
    public void startCamera() {
        if(currentViewId!=0){
            // The directory has to exist before the camera app writes into it.
            File cacheDir = new File(AppConfig.cacheDataDir, "");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            photoDir = AppConfig.cacheDataDir;

            PrefsUtil.putString("photoSavePath",photoDir);

            //图片文件命名
            photoName = System.currentTimeMillis() + ".png";

            PrefsUtil.putString("photoSaveName",photoName);

            // output file
            Uri uri = Uri.fromFile(new File(photoDir, photoName));

            tmpPath = photoDir+photoName;
            preferences.putString("tmpPath", tmpPath);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("orientation", 0);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, captureRequestCode);
        }
    }

    @SuppressWarnings({ "cast", "unchecked" })
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, so a cancelled camera, picker or crop leaves all
        // slot state as it was.
        if(resultCode == RESULT_OK){
            switch(requestCode){
                case captureRequestCode:
                    Intent cropIntent = new Intent(getApplicationContext(),CutPicActivity.class);
                    Log.d(logTag,"tmpPath == "+tmpPath);
                    // Re-read from preferences, since the field is back at its empty initial value
                    // if the activity was recreated while the camera was open. The log line above
                    // prints the field before this read.
                    tmpPath = preferences.getString("tmpPath");
                    cropIntent.putExtra("path", tmpPath);
                    startActivityForResult(cropIntent, cropRequestCode);
                    break;

                case selectRequestCode:
                    if(data != null) {
                        // The picker returns its choice in the list extra, and only the first
                        // entry is used. With no entries, the crop starts on tmpPath, which holds
                        // the last camera destination or is empty.
                        ArrayList<String> pickedPaths = data.getStringArrayListExtra("list");

                        String pickPath = tmpPath;
                        if (pickedPaths != null && pickedPaths.size() > 0) {
                            pickPath = pickedPaths.get(0);
                        }

                        Intent intent = new Intent(getApplicationContext(),CutPicActivity.class);
                        intent.putExtra("path",pickPath);
                        startActivityForResult(intent, cropRequestCode);
                    }
                    break;
                case cropRequestCode:
                    if(data!=null) {
                        // The crop activity returns the final image path in its path extra.
                        String path = data.getStringExtra("path");
                        handleSelectedPicture(path);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each slot button records which slot the next image is for, in the field and in
        // preferences, then opens the dialog. The add and change buttons of a slot lead to the
        // same case later in handleSelectedPicture.
        switch (v.getId()) {
            case R.id.tv_btn_change_install_pic:
                currentViewId = R.id.tv_btn_change_install_pic;
                preferences.putInt("currentViewId",currentViewId);
                showBottomDialog();
                break;
            case R.id.tv_btn_add_install_pic:
                currentViewId = R.id.tv_btn_add_install_pic;
                preferences.putInt("currentViewId",currentViewId);
                showBottomDialog();
                break;

            case R.id.tv_btn_change_install_insure_pic:
                currentViewId = R.id.tv_btn_change_install_insure_pic;
                preferences.putInt("currentViewId",currentViewId);
                showBottomDialog();
                break;
            case R.id.tv_btn_add_install_insure_pic:
                currentViewId = R.id.tv_btn_add_install_insure_pic;
                preferences.putInt("currentViewId",currentViewId);
                showBottomDialog();
                break;

            case R.id.tv_btn_change_pic:
                currentViewId = R.id.tv_btn_change_pic;
                preferences.putInt("currentViewId",currentViewId);
                showBottomDialog();
                break;
            case R.id.tv_btn_add_pic:
                currentViewId = R.id.tv_btn_add_pic;
                preferences.putInt("currentViewId",currentViewId);
                showBottomDialog();
                break;

            case R.id.btn_pick_photo:
                // Closes the dialog and launches the picker with selectRequestCode, so its reply
                // is routed to the crop step.
                File cacheDir = new File(AppConfig.cacheDataDir, "");
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                if(bottomDialog!=null){
                    bottomDialog.dismiss();
                }
                SelectPicActivity.start(this, 1, selectRequestCode);
                break;
            case R.id.btn_take_photo:
                if(bottomDialog!=null){
                    bottomDialog.dismiss();
                }
                startCamera();
                break;
            case R.id.btn_cancel:
                // Cancelling clears the active slot both in the field and in preferences.
                if(bottomDialog!=null){
                    bottomDialog.dismiss();
                }
                currentViewId = 0;
                preferences.putInt("currentViewId",0);
                break;

            default:
                break;
        }
    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onSuccess(ResponseData response, int responseType) {

    }

    @Override
    public void onCode(int responseType) {

    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg, int errorType) {
        if(loadingDialog==null){
            loadingDialog = new StatusDialogFragment();
        }
        loadingDialog.showState(-1);
    }

    @Override
    public void onResult(ResponseData response, int responseType) {
        if(loadingDialog==null){
            loadingDialog = new StatusDialogFragment();
        }
        switch (responseType) {
            case 1000:
                if(response.isSuccess()){
                    loadingDialog.showState(1);
                    titleview.postDelayed(new DismissAndOpenOrderListRunnable(this), 1000);
                }else{
                    // 更新失败
                    loadingDialog.showState(-1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(String response, int responseType) {
        if(TextUtils.isEmpty(response)){
            Toast.makeText(getApplicationContext(), R.string.loadfail, Toast.LENGTH_LONG).show();
        }else{
            switch (responseType) {
                case 1000:
                    if(!TextUtils.isEmpty(response)){
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.optString("success");
                            if(loadingDialog==null){
                                loadingDialog = new StatusDialogFragment();
                            }
                            if(!TextUtils.isEmpty(result)&&"true".equals(result)){
                                loadingDialog.showState(1);
                                titleview.postDelayed(new OpenOrderListAfterUploadRunnable(this), 1000);
                            }else{
                                // 更新失败
                                loadingDialog.showState(-1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("DeviceOrderListActivity", "DeviceOrderListActivity json 结果异常");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Assigns path to the slot named by the currentViewId stored in preferences, deletes the
     * camera file named by tmpPath, then redraws every slot that has a path. Redrawing the other
     * two slots makes paths brought back by onRestoreInstanceState visible in their image views
     * again. For example, with the licence add button stored and only installPicPath already set,
     * picPath takes the path and both the licence and install images show, while the confirmation
     * slot stays in its add state. A zero or unknown id changes nothing.
     */
    public void handleSelectedPicture(String path){
        // Read from preferences, not from the field, which is 0 again if the activity was
        // recreated during the camera or crop step.
        currentViewId = preferences.getInt("currentViewId",0);
        switch (currentViewId) {
            case R.id.tv_btn_change_install_pic:
            case R.id.tv_btn_add_install_pic:
                installPicPath = path;
                // The raw camera file is deleted once the cropped result arrives. tmpPath is
                // cleared only when a file was found there.
                File installTmpFile = new File(tmpPath);
                if(installTmpFile.exists()){
                    installTmpFile.delete();
                    tmpPath = "";
                }
                File newInstallPicFile = new File(installPicPath);
                // The new image is shown and the slot switched to its change state only if the
                // file exists; otherwise the path is still kept for upload.
                if(newInstallPicFile.exists()){
                    Uri uri = Uri.fromFile(newInstallPicFile);
                    loadImage(iv_add_install_pic,uri);
                    iv_add_install_pic.setVisibility(View.VISIBLE);
                    tv_btn_change_install_pic.setVisibility(View.VISIBLE);
                    tv_btn_add_install_pic.setVisibility(View.GONE);
                }

                // Other slots are marked filled whenever they have a path, even when the file is
                // gone; in that case only the image load is skipped.
                if(!TextUtils.isEmpty(installInsurePicPath)){
                    File insurePicFile = new File(installInsurePicPath);
                    if(insurePicFile.exists()){
                        Uri uri = Uri.fromFile(insurePicFile);
                        loadImage(iv_add_install_insure_pic, uri);
                    }
                    iv_add_install_insure_pic.setVisibility(View.VISIBLE);
                    tv_btn_change_install_insure_pic.setVisibility(View.VISIBLE);
                    tv_btn_add_install_insure_pic.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(picPath)){
                    File picFile = new File(picPath);
                    if(picFile.exists()){
                        Uri uri = Uri.fromFile(picFile);
                        loadImage(iv_add_pic,uri);
                    }
                    iv_add_pic.setVisibility(View.VISIBLE);
                    tv_btn_change_pic.setVisibility(View.VISIBLE);
                    tv_btn_add_pic.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_btn_change_install_insure_pic:
            case R.id.tv_btn_add_install_insure_pic:
                // Same steps as the install case, with the confirmation slot as the one being
                // replaced.
                installInsurePicPath = path;
                File insureTmpFile = new File(tmpPath);
                if(insureTmpFile.exists()){
                    insureTmpFile.delete();
                    tmpPath = "";
                }
                File newInsurePicFile = new File(installInsurePicPath);
                if(newInsurePicFile.exists()){
                    Uri uri = Uri.fromFile(newInsurePicFile);
                    loadImage(iv_add_install_insure_pic,uri);
                    iv_add_install_insure_pic.setVisibility(View.VISIBLE);
                    tv_btn_change_install_insure_pic.setVisibility(View.VISIBLE);
                    tv_btn_add_install_insure_pic.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(installPicPath)){
                    File installPicFile = new File(installPicPath);
                    if(installPicFile.exists()){
                        Uri uri = Uri.fromFile(installPicFile);
                        loadImage(iv_add_install_pic,uri);
                    }
                    iv_add_install_pic.setVisibility(View.VISIBLE);
                    tv_btn_change_install_pic.setVisibility(View.VISIBLE);
                    tv_btn_add_install_pic.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(picPath)){
                    File picFile = new File(picPath);
                    if(picFile.exists()){
                        Uri uri = Uri.fromFile(picFile);
                        loadImage(iv_add_pic,uri);
                    }
                    iv_add_pic.setVisibility(View.VISIBLE);
                    tv_btn_change_pic.setVisibility(View.VISIBLE);
                    tv_btn_add_pic.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_btn_change_pic:
            case R.id.tv_btn_add_pic:
                // Same steps again, with the licence slot as the one being replaced.
                picPath = path;
                File picTmpFile = new File(tmpPath);
                if(picTmpFile.exists()){
                    picTmpFile.delete();
                    tmpPath = "";
                }
                File newPicFile = new File(picPath);
                if(newPicFile.exists()){
                    Uri uri = Uri.fromFile(newPicFile);
                    loadImage(iv_add_pic,uri);
                    iv_add_pic.setVisibility(View.VISIBLE);
                    tv_btn_change_pic.setVisibility(View.VISIBLE);
                    tv_btn_add_pic.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(installPicPath)){
                    File installPicFile = new File(installPicPath);
                    if(installPicFile.exists()){
                        Uri uri = Uri.fromFile(installPicFile);
                        loadImage(iv_add_install_pic,uri);
                    }
                    iv_add_install_pic.setVisibility(View.VISIBLE);
                    tv_btn_change_install_pic.setVisibility(View.VISIBLE);
                    tv_btn_add_install_pic.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(installInsurePicPath)){
                    File insurePicFile = new File(installInsurePicPath);
                    if(insurePicFile.exists()){
                        Uri uri = Uri.fromFile(insurePicFile);
                        loadImage(iv_add_install_insure_pic, uri);
                    }
                    iv_add_install_insure_pic.setVisibility(View.VISIBLE);
                    tv_btn_change_install_insure_pic.setVisibility(View.VISIBLE);
                    tv_btn_add_install_insure_pic.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes the file URI as a string to Universal Image Loader, which loads the image and sets it
     * on statusView. The method is synchronized on the activity.
     */
    public synchronized void loadImage(final ImageView statusView, Uri uri) {
        String urlor = uri.toString();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(urlor, statusView);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(!TextUtils.isEmpty(savedInstanceState.getString("path_1"))){
            this.installPicPath = savedInstanceState.getString("path_1");
        }
        if(!TextUtils.isEmpty(savedInstanceState.getString("path_2"))){
            this.installInsurePicPath = savedInstanceState.getString("path_2");
        }
        if(!TextUtils.isEmpty(savedInstanceState.getString("path_3"))){
            this.picPath = savedInstanceState.getString("path_3");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves only non-empty paths, under path_1, path_2 and path_3 for install, confirmation
        // and licence. tmpPath and currentViewId are not saved here and rely on preferences
        // instead.
        super.onSaveInstanceState(outState);
        if(!TextUtils.isEmpty(installPicPath)){
            outState.putString("path_1", installPicPath);
        }
        if(!TextUtils.isEmpty(installInsurePicPath)){
            outState.putString("path_2", installInsurePicPath);
        }
        if(!TextUtils.isEmpty(picPath)){
            outState.putString("path_3",picPath);
        }
    }

}
