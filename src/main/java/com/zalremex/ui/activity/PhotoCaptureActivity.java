/*
 * Shows a live camera preview and takes a picture on a button press, passing the JPEG data to
 * PhotoSaveCallback. The camera is opened and its preview view added in onResume, and both are
 * removed and released in onPause, so the camera is held only while the screen is in the
 * foreground. createPhotoFile builds a timestamped .png file path in the cache directory and
 * records its directory and name in PrefsUtil.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.ui.view.ChemiCameraPreview;
import com.zalremex.util.PrefsUtil;

import java.io.File;

public class PhotoCaptureActivity extends Activity implements View.OnClickListener {

    public static final String TAG = ChemiCameraPreview.class.getSimpleName();
    Button captureButton;

    private Camera camera;
    ChemiCameraPreview cameraPreview;
    /**
     * Given as the JPEG callback of takePicture, so it receives the compressed bytes of each shot;
     * it keeps a reference to this activity.
     */
    private Camera.PictureCallback pictureCallback = new PhotoSaveCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_photo);

        captureButton = (Button)findViewById(R.id.takePhotoBtn);
        captureButton.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview wraps the camera about to be released, so it is removed first; a new one is
        // built on the next resume.
        if(cameraPreview != null){
            ((FrameLayout)findViewById(R.id.cameraPreview)).removeView(cameraPreview);
        }
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = openCamera();
        if(camera!=null){
            cameraPreview = new ChemiCameraPreview(this,camera);
            FrameLayout preview = (FrameLayout)findViewById(R.id.cameraPreview);
            preview.addView(cameraPreview);
        }
    }

    /**
     * Callable without an instance. Each call makes the cache directory if needed and a new name
     * from the current time in milliseconds, such as 1500000000000.png, but does not create the
     * file itself.
     */
    public static File createPhotoFile() {
        File cacheDir = new File(AppConfig.cacheDataDir, "");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        String photoDir = AppConfig.cacheDataDir;

        PrefsUtil.putString("photoSavePath", photoDir);

        //图片文件命名
        String photoName = System.currentTimeMillis() + ".png";

        PrefsUtil.putString("photoSaveName", photoName);

        // output file
        return new File(photoDir, photoName);
    }

    /**
     * Returns null when Camera.open throws, for example when the camera is already in use, so
     * callers must check for null as onResume and onClick do.
     */
    public static Camera openCamera(){
        Camera c = null;
        try{
            c = Camera.open();
        }catch(Exception e){
        }
        return c;
    }

    private void releaseCamera(){
        if(camera != null){
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.takePhotoBtn:
                // the camera may have failed to open
                if(camera != null){
                    camera.takePicture(null,null,pictureCallback);
                }
                break;
        }
    }
}
