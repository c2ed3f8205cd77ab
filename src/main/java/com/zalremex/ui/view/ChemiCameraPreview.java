/*
 * Shows a caller-owned Camera's preview on a SurfaceView that registers itself as its holder's
 * callback. Surface creation attaches and starts the preview, a surface change restarts it on the
 * same holder, and resumePreview starts it again on demand. The view never opens or releases the
 * camera, and every failure is only logged.
 */
package com.zalremex.ui.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Surface that shows the live preview of the given camera while it exists.
 */
public class ChemiCameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = ChemiCameraPreview.class.getSimpleName();
    private final Camera camera;

    public ChemiCameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    /** Restarts the preview, which stops after each picture. */
    public void resumePreview() {
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            Log.e(TAG, "preview restart failed", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera methods throw RuntimeException once the camera is released, so such errors
            // are logged and the surface stays blank.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "preview start failed", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A change with no surface yet has nothing to attach.
        if (holder.getSurface() == null) return;
        try {
            // The preview is stopped before setPreviewDisplay is called again, because Camera
            // expects preview changes while it is stopped.
            camera.stopPreview();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "preview restart failed", e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // the activity releases the camera in onPause
    }
}
