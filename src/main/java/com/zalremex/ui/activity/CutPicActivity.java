/*
 * Loads an image file named in the intent, scales and rotates it, and places it in a
 * ClipImageLayout so the user can crop it. initViews reads the path and target size, decodes a
 * sampled bitmap, applies the EXIF rotation and hands the result to the layout, showing a toast if
 * the file is missing or processing returns null. Selecting starts ClipAndSaveRunnable on a new
 * thread behind a progress dialog, and cancelling closes the screen.
 */
package com.zalremex.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.cropImage.ClipImageLayout;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;

import java.io.File;

public class CutPicActivity extends BaseSwipeActivity implements View.OnClickListener {

    @Bind(R.id.id_clipImageLayout)
    ClipImageLayout clipImageLayout;
    @Bind(R.id.id_tv_cancel)
    TextView tvCancel;
    @Bind(R.id.id_tv_select)
    TextView tvSelect;
    public static final String TAG = CutPicActivity.class.getSimpleName();
    String imagePath;
    /**
     * When the intent has no width or height extras, 600 by 600 is passed to the decoder as the
     * target size.
     */
    private int defaultWidth = 600;
    private int defaultHeight = 600;
    private int width = 0;
    private int height = 0;
    String logTag = "CutPicActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cut_pic;
    }

    @Override
    protected void initViews() {
        tvSelect.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imagePath = getIntent().getStringExtra("path");
        width = getIntent().getIntExtra("width", defaultWidth);
        height = getIntent().getIntExtra("height", defaultHeight);

        // An empty path and a path to a missing file both end in the load-failure toast, and the
        // layout is left without a bitmap.
        if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {

            // The angle is read from the file before decoding and applied to the decoded bitmap
            // afterwards.
            int degree = CommonUtil.getExifRotation(imagePath);

            Bitmap bitmap = CommonUtil.decodeSampledBitmap(imagePath, width, height);

            bitmap = CommonUtil.rotateBitmap(degree, bitmap);

            // Only the rotated result is checked, so a null here shows the processing-failure
            // toast and nothing is set on the layout.
            if (bitmap == null) {
                Toast.makeText(this, "图片处理失败", Toast.LENGTH_SHORT).show();
            } else {
                clipImageLayout.setBitmap(bitmap);
            }
        } else {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                IntentUtil.finishActivity(CutPicActivity.this);
                break;
            case R.id.tv_select:

                // The dialog is opened on the UI thread before the background clip-and-save work
                // starts.
                CommonUtil.showProgressDialog(this, getString(R.string.loading_data));
                new Thread(new ClipAndSaveRunnable(this)).start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        Log.e(logTag, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        Log.e(logTag, "onResume");
        super.onResume();
    }

    @Override
    protected void onStart() {
        Log.e(logTag, "onStart");
        super.onStart();
    }

}
