// Stand-in for the dashcam's native video library (libicamera, with libopenal), because the device and
// the library cannot be had here: it is the device's video link and the phone-side recorder and player.
// The link streams a plain generated JPEG every 40 ms: the camera's live picture, or, while the device
// plays its TF card (NavigationSocket's playback state), a picture of that file at the second reached;
// nothing while the device has stopped its stream. The recorder writes the frames it is given to the
// file the code names, each with its milliseconds since the start; the file calls read that file back.
// No sound is recorded. robolectric.properties lists it, so the start and every test have this device.
package com.zalremex.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zalremex.TApplication;
import com.zennora.icamera.FrameBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Implements(className = "com.zennora.icamera.ICameraOperation", isInAndroidSdk = false)
public class ShadowICameraOperation {
    /** Starts a recorded file ("DCV1"); the frames follow as time (ms), length and JPEG. */
    private static final int MAGIC = 0x44435631;
    private static String shownLabel;
    private static byte[] shown;

    private DataOutputStream recording;
    private long recordStart;
    private final List<Integer> times = new ArrayList<>();
    private final List<byte[]> frames = new ArrayList<>();

    @Implementation
    protected int iCameraServerStart() {
        return 1;
    }

    @Implementation
    protected static FrameBuffer iCameraGetFrameBuffer() throws InterruptedException {
        int[] link = ((TApplication) TApplication.context).getNavigationSocket().videoLink();
        if (link == null) return null;
        Thread.sleep(40);
        String label = link[0] < 0 ? "LIVE " + new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date())
                : String.format(Locale.US, "TF %d  %02d:%02d", link[0] + 1, link[1] / 60, link[1] % 60);
        FrameBuffer f = new FrameBuffer();
        f.data = picture(label, link[0] < 0 ? Color.DKGRAY : Color.rgb(40, 60 + 60 * (link[0] % 3), 100 + 15 * (link[1] % 10)));
        f.frame_len = f.data.length;
        return f;
    }

    /** A 640x480 JPEG of the colour with the label written on it (made again only when the label changes). */
    private static synchronized byte[] picture(String label, int color) {
        if (!label.equals(shownLabel)) {
            Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            b.eraseColor(color);
            Canvas c = new Canvas(b);
            Paint p = new Paint();
            p.setColor(Color.WHITE);
            p.setTextSize(48);
            c.drawText(label, 40, 260, p);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.JPEG, 80, out);
            shown = out.toByteArray();
            shownLabel = label;
        }
        return shown;
    }

    @Implementation
    protected synchronized void iCameraRecStart(String path) throws IOException {
        recording = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)));
        recording.writeInt(MAGIC);
        recordStart = System.currentTimeMillis();
    }

    @Implementation
    protected synchronized void iCameraRecInsertData(byte[] data, int len) throws IOException {
        if (recording == null) return;
        recording.writeInt((int) (System.currentTimeMillis() - recordStart));
        recording.writeInt(len);
        recording.write(data, 0, len);
    }

    @Implementation
    protected synchronized void iCameraRecStop() throws IOException {
        if (recording != null) recording.close();
        recording = null;
    }

    /** Reads the recorded file's frames; a file of another kind, or none, has no frames. */
    @Implementation
    protected synchronized void iCameraOpenFile(String path) {
        iCameraCloseFile();
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)))) {
            if (in.readInt() != MAGIC) return;
            while (true) {
                int time = in.readInt();
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                times.add(time);
                frames.add(frame);
            }
        } catch (IOException end) {
            // the end of the file (or a missing one): the frames read so far are the video
        }
    }

    @Implementation
    protected synchronized void iCameraCloseFile() {
        times.clear();
        frames.clear();
    }

    @Implementation
    protected synchronized int iCameraGetTotalFrame() {
        return frames.size();
    }

    /** Seconds from the start of the recording to its last frame. */
    @Implementation
    protected synchronized double iCameraGetTotalTime() {
        return times.isEmpty() ? 0 : times.get(times.size() - 1) / 1000.0;
    }

    @Implementation
    protected synchronized byte[] iCameraGetOneFrame(int index) {
        return frames.get(index);
    }

    /** The frame showing at the given second: the last one recorded at or before it (none once closed). */
    @Implementation
    protected synchronized byte[] iCameraGetOneSecond(double second) {
        if (frames.isEmpty()) return new byte[0];
        int i = 0;
        while (i + 1 < times.size() && times.get(i + 1) <= second * 1000) i++;
        return frames.get(i);
    }

    @Implementation
    protected byte[] iCameraGetVoice(double second) {
        return new byte[0];
    }
}
