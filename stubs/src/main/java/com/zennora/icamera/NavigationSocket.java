// Stand-in for the dashcam's command channel, because the socket to the device cannot be had here:
// it is the device itself. It keeps the device's state and answers each command by posting the
// device's reply messages to the handler, on that handler's looper. Its video link (the native
// library's stand-in, a test-scope shadow) asks it what to stream.
package com.zennora.icamera;

import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NavigationSocket {
    static final String VERSION = "V1.0";

    private Handler handler;
    boolean recording = true;
    boolean stabilization;
    boolean night;
    boolean fog;
    boolean glare;
    boolean highway;
    boolean roadWarning = true;
    boolean tfCard = true;
    int tfFiles = 3;
    boolean streaming = true;
    boolean commandMode;
    boolean modeSwitch;
    boolean playback;
    boolean playing;
    int fileIndex;
    int playSecond;
    long playFrom;
    int level;
    String syncDate;
    String syncTime;
    String clock;

    /** Attaching to the channel is the device's connect: it reports recording and TF card. */
    public void setHandler(Handler handler) {
        this.handler = handler;
        reportStatus();
    }

    public synchronized void sendMsg(int cmd) {
        switch (cmd) {
            case 0:
                level++; // "+" pressed
                break;
            case 3:
                level--; // "-" pressed
                break;
            case 2002:
                highway = !highway; // no reply
                break;
            case 2003:
                night = false;
                reply(101, null);
                break;
            case 2004:
                night = true;
                reply(102, null);
                break;
            case 2005:
                fog = !fog;
                reply(fog ? 103 : 104, null);
                break;
            case 2006:
                glare = !glare;
                reply(glare ? 105 : 106, null);
                break;
            case 2007:
                stabilization = !stabilization; // anti-shake: the device sends no reply
                break;
            case 42:
                roadWarning = false; // the phone gives the road warnings
                break;
            case 80:
                syncDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
                break;
            case 81:
                syncTime = new SimpleDateFormat("HHmmss", Locale.US).format(new Date());
                break;
            case 82:
                clock = syncDate + syncTime;
                break;
            case 34:
                modeSwitch = true; // the next 23 or 22 enters or leaves playback
                break;
            case 23:
                if (modeSwitch) {
                    modeSwitch = false;
                    if (tfCard) {
                        playback = true;
                        playing = false;
                        fileIndex = 0;
                        reply(1165, null);
                    }
                } else {
                    streaming = false;
                }
                break;
            case 21:
                if (!streaming) {
                    commandMode = true;
                    reply(1145, null);
                }
                break;
            case 31:
                boolean formatted = commandMode && tfCard;
                if (formatted) {
                    tfFiles = 0;
                }
                reply(formatted ? 1124 : 1134, null);
                break;
            case 33:
                if (commandMode) {
                    reply(1174, VERSION);
                }
                break;
            case 22:
                modeSwitch = false;
                streaming = true;
                commandMode = false;
                if (playback) {
                    playback = false;
                    playing = false;
                    reply(1135, null);
                }
                reportStatus();
                break;
            case 20:
                if (playback) {
                    playing = !playing;
                    playSecond = 0;
                    playFrom = new Date().getTime();
                    reply(playing ? 1155 : 1165, null);
                }
                break;
            case 5:
            case 7:
                int step = cmd == 5 ? -1 : 1;
                if (playing) {
                    playSecond = Math.max(0, position() + step * 10);
                    playFrom = new Date().getTime();
                } else if (playback) {
                    fileIndex = Math.max(0, Math.min(tfFiles - 1, fileIndex + step));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The second of the card file that playback has reached: it runs on while the file plays, by the
     * device's own clock, the wall time (Date's, which Robolectric leaves real, as the video link's).
     */
    private int position() {
        return playing ? playSecond + (int) ((new Date().getTime() - playFrom) / 1000) : playSecond;
    }

    /**
     * What the device sends over its video link: nothing (null) while its stream is stopped, {-1, 0}
     * for the camera's live picture, or the card file that playback is on and the second reached.
     */
    public synchronized int[] videoLink() {
        if (!streaming) return null;
        return playback ? new int[] { fileIndex, position() } : new int[] { -1, 0 };
    }

    private void reportStatus() {
        reply(recording ? 107 : 108, null);
        reply(tfCard ? 109 : 110, null);
    }

    private void reply(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }
}
