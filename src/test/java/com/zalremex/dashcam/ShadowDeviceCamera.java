package com.zalremex.dashcam;

import com.zennora.icamera.FrameBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The dashcam's video link as a test feeds it (in place of the native icamera library): the device
 * streams a JPEG frame every 40 ms, and the recorder writes the frames it is given to its file.
 */
@Implements(className = "com.zennora.icamera.ICameraOperation", isInAndroidSdk = false)
public class ShadowDeviceCamera {
    private static byte[] frame;
    private static FileOutputStream recording;

    static byte[] frame() {
        if (frame == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
            frame = out.toByteArray();
        }
        return frame;
    }

    @Implementation
    protected int iCameraServerStart() {
        return 1;
    }

    @Implementation
    protected static FrameBuffer iCameraGetFrameBuffer() throws InterruptedException {
        Thread.sleep(40);
        FrameBuffer f = new FrameBuffer();
        f.data = frame();
        f.frame_len = f.data.length;
        return f;
    }

    @Implementation
    protected void iCameraRecStart(String path) throws IOException {
        recording = new FileOutputStream(path);
    }

    @Implementation
    protected void iCameraRecInsertData(byte[] data, int len) throws IOException {
        if (recording != null) recording.write(data, 0, len);
    }

    @Implementation
    protected void iCameraRecStop() throws IOException {
        if (recording != null) recording.close();
        recording = null;
    }
}
