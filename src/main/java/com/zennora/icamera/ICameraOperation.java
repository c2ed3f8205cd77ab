/*
 * Wraps a native camera library and runs two polling threads over it. The capture thread starts
 * the native server, pulls frames, decodes them into bitmaps for the view, and reports state
 * through handler messages and TApplication fields. takePhoto and startVideoRecord only raise
 * flags, and the capture thread acts on them at its next decoded frame, starting a separate record
 * thread when needed. A command thread sends a fixed payload and reads replies. setParams must run
 * before startCapture, takePhoto or startVideoRecord, because those paths use handler, mPathConfig
 * and mSurfaceView.
 */
package com.zennora.icamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import com.zalremex.TApplication;
import com.zalremex.AppConfig;
import com.zalremex.util.DateUtil;
import com.zalremex.util.StringUtils;
import com.zennora.config.PathConfig;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ICameraOperation {

	private static final String TAG = "ICameraOperation";

	private Context context;

	SurfaceView mSurfaceView;
	Handler handler;
	PathConfig mPathConfig;
	private Thread captureThread;
	private String videoName;
	private Thread cmdThread;

	/**
	 * Type argument that the command thread passes to iCameraInsertCmdData.
	 */
	public static final byte CMD_UART_SENDDATA = 0x05;
	public static final byte CMD_UART_RECVDATA = 0x08;

	/**
	 * Boolean flags shared between the UI caller and the worker threads: isStop ends the capture
	 * loop, isStopCmd ends the command loop, and isRecording keeps the record thread alive.
	 */
	boolean isStop = false;
	boolean isStopCmd = false;
	boolean need_take_photo = false;
	boolean need_take_video = false;
	boolean isRecording = false;
	/**
	 * has_new_frame and recordData hand the newest frame from the capture thread to the record
	 * thread; only the latest frame between two record polls survives.
	 */
	boolean has_new_frame = false;
	byte[] recordData = null;
	/**
	 * is_first_enter makes message 20 fire once per instance, on the first decoded frame.
	 */
	boolean is_first_enter=true;
	/**
	 * is_interrupt is reset to true at the top of every capture iteration and cleared only when a
	 * frame decodes.
	 */
	boolean is_interrupt=true;
	/**
	 * Static, so every instance shares one count of consecutive empty polls.
	 */
	public static int count = 0;
	static{     
		   System.loadLibrary("openal");  
	       System.loadLibrary("icamera");        
	}	
	String photoName;
	/**
	 * Used only when NEW_API is true; a null result is treated like an empty poll.
	 */
	public native static FrameBuffer iCameraGetFrameBuffer();
	/**
	 * Selects iCameraGetFrameBuffer (true) or iCameraGetFrame (false) in the capture loop; nothing
	 * shown changes it.
	 */
	boolean NEW_API = true;
    
    public ICameraOperation(Context context) {
		this.context = context;
	}

	public void setParams(SurfaceView surfaceView, Handler handler, PathConfig mPathConfig) {
		mSurfaceView = surfaceView;
		this.handler = handler;
		this.mPathConfig = mPathConfig;
		// 设置handler
		if (mSurfaceView != null)
			mSurfaceView.setHandler(this.handler);
	}

	/**
	 * 拍照
	 */
	public void takePhoto() {
		// If space exceeds 100, in mPathConfig's units, this only flags the request and names the
		// file as a 14-digit timestamp plus ".jpg"; the capture thread writes it.
		if (mPathConfig.getAvailableSpace() > 100) {
			need_take_photo = true;
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
			long curTime = System.currentTimeMillis();
			String videoName = format.format(new Date(curTime));
			photoName = videoName + ".jpg";
		} else
			handler.sendEmptyMessage(18);

	}

	/**
	 * Stores the array reference, not a copy; an empty array leaves the previous frame and flag
	 * untouched.
	 */
	final void setRecordData(byte[] data, int len) {
		if (data.length > 0) {
			has_new_frame = true;
			recordData = data;
		}
	}

	/**
	 * Runs on the capture thread for the first frame after recording is requested. It saves that
	 * frame as a thumbnail in a timestamp-named folder, configures the native recorder, starts it,
	 * and spawns the feeding thread.
	 */
	final void startRecordThread(byte[] frame, int frame_len) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		long curTime = System.currentTimeMillis();
		String videoName = format.format(new Date(curTime));
		photoName = videoName + ".jpg";
		this.videoName = videoName + ".avi";
		// The folder is keyed by the current user's uid, or by the current date when no user is
		// set.
		String fileName = TApplication.getCurrentUser() != null ? TApplication.getCurrentUser().getUid() : DateUtil.getCurrentDate();
		mPathConfig.saveFile(AppConfig.nightDeviceDirAlt + fileName + "/video/" + videoName, photoName,frame);
		String path = AppConfig.nightDeviceDirAlt + fileName + "/video/" + videoName + "/" + this.videoName;
		handler.sendEmptyMessage(16);
		// Recording parameters must be set before iCameraRecStart.
		iCameraRecSetParams(640, 480, 15);
		iCameraRecStart(path);
		new Thread(new Runnable() {
			@Override
			public void run() {

				// Polls every 20 ms until isRecording is cleared, so at most about 50 frames per
				// second are inserted; clearing has_new_frame keeps the same frame from being
				// inserted twice.
				while (isRecording) {

					if (has_new_frame) {

						iCameraRecInsertData(recordData, recordData.length);
						has_new_frame = false;

					}
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				handler.sendEmptyMessage(17);

			}
		}).start();

	}

	public void startCapture() {
		TApplication.isSyncing = true;
        // netType is reset to 0 unless it is -1, and set to 1 once a frame decodes.
        if(TApplication.netType != -1){
      	  TApplication.netType=0;
      	  Log.e("ICameraOperation", "---+1+++1----");
        }
		// Only one capture thread runs at a time; a call while it is alive does nothing.
		if (captureThread == null || !captureThread.isAlive()) {
			captureThread = new Thread(new Runnable() {
				public void run() {
					try {
						isStop = false;
						int ret = iCameraServerStart();
						// Retries the native server start every 100 ms until it returns a positive
						// value.
						while (ret <= 0) {
							ret = iCameraServerStart();
							Thread.sleep(100);
						}

						while (true) {
							if (isStop)
								break;
							is_interrupt=true;
							if (!NEW_API) {
								byte[] frame = iCameraGetFrame();

								if (frame != null && frame.length > 0) {

									Log.e("ICameraOperation", "size: " + frame.length);

									Bitmap bitmap = BitmapFactory.decodeByteArray(frame, 0, frame.length);

									if (bitmap != null) {
										// A decoded frame resets the empty-poll count and marks
										// the link as live.
										count=0;
										TApplication.netType = 1;
										TApplication.isSyncing = false;
										is_interrupt=false;
										if (is_first_enter) {
											handler.sendEmptyMessage(20);
											is_first_enter=false;
										}
										mSurfaceView.SetBitmap(bitmap);

										if (need_take_photo) {
											String fileName = null;
											if (TApplication.getCurrentUser() != null)
												fileName = TApplication.getCurrentUser().getUid();
											else
												fileName = DateUtil.getCurrentDate();

											// Fallback name for when photoName was never set by
											// takePhoto.
											if (StringUtils.isEmptyOrNull(photoName))
												photoName = System.currentTimeMillis() + ".jpg";
											mPathConfig.saveFile(AppConfig.nightDeviceDir + fileName + "/photo", photoName,frame);
											need_take_photo = false;
										}

										if (need_take_video) {
											// The first frame starts the recorder; every later
											// frame is only handed over.
											if (!isRecording) {
												isRecording = true;
												startRecordThread(frame, frame.length);
											}
											setRecordData(frame, frame.length);
										}
									}

								} else {
									// Each empty poll sleeps 5 ms, so 1000 consecutive empties
									// take at least 5 seconds. The equality test fires once until
									// a decoded frame resets count; frames that fail to decode
									// neither reset nor advance it.
									Thread.sleep(5);

									count++;
									if (count == 1000) {
										TApplication.isSyncing = true;
										Log.e("ICameraOperation", "8888888888==" + count);
										if(is_interrupt){
										Log.e("ICameraOperation", "count77777==" + count);
										handler.sendEmptyMessage(21);
									}
									}

								}
							} else {
								// 新接口
								FrameBuffer frame = iCameraGetFrameBuffer();

								// Same flow as the old path, but reads bytes from FrameBuffer.data
								// and ignores frame_len and timestamp.
								if (frame != null) {
									Bitmap bitmap = BitmapFactory.decodeByteArray(frame.data, 0, frame.data.length);

									if (bitmap != null) {
										count=0;
										TApplication.netType = 1;
										TApplication.isSyncing = false;
										is_interrupt=false;
										if (is_first_enter) {
											handler.sendEmptyMessage(20);
											is_first_enter=false;
										}
										// 设置bitmap
										mSurfaceView.SetBitmap(bitmap);

										if (need_take_photo) {
											String fileName = null;
											if (TApplication.getCurrentUser() != null)
												fileName = TApplication.getCurrentUser().getUid();
											else
												fileName = DateUtil.getCurrentDate();

											if (StringUtils.isEmptyOrNull(photoName))
												photoName = System.currentTimeMillis() + ".jpg";
											mPathConfig.saveFile(AppConfig.nightDeviceDir + fileName + "/photo", photoName,frame.data);
											need_take_photo = false;
										}

										if (need_take_video) {
											if (!isRecording) {
												isRecording = true;
												startRecordThread(frame.data, frame.data.length);
											}
											setRecordData(frame.data, frame.data.length);
										}
									}

								} else {
									Thread.sleep(5);

									count++;
									if (count == 1000) {
										TApplication.isSyncing = true;
										Log.e("ICameraOperation", "8888888888==" + count);
										if(is_interrupt){
										Log.e("ICameraOperation", "count77777==" + count);
										handler.sendEmptyMessage(21);
									}
									}

								}

							}
						}

						// Reached only through isStop; an InterruptedException skips this and
						// leaves the server running.
						isStop = true;
						iCameraServerStop();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			});
			captureThread.start();
		}
	}

	/**
	 * 启动向摄像头收发命令的线程
	 */
	public void startCmdThread() {
		// At most one command thread at a time.
		if (cmdThread == null || !cmdThread.isAlive()) {
			cmdThread = new Thread(new Runnable() {
				public void run() {

					isStopCmd = false;
					while (true) {
						if (isStopCmd)
							break;
						// Fixed seven-byte payload sent each cycle with socket argument 1.
						byte[] sendcmd = new byte[] { 'a', 'b', 'c', 'd', 'e', 'f', 'g' };
						iCameraInsertCmdData(sendcmd, sendcmd.length, 1, CMD_UART_SENDDATA);// 给摄像头发命令
						try {
							// Each cycle waits at least 500 ms before reading the reply, plus 30
							// ms more when nothing came back.
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						byte[] data = iCameraGetCmdData();
						if (data != null && data.length > 0) {
							Log.e("ICameraOperation", "data len:" + data.length + " data:" + new String(data));
						} else {// 根据摄像头的数据量确定
							try {
								Thread.sleep(30);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}

				}
			});
			cmdThread.start();
		}
	}

	/**
	 * 录像
	 */
	public void startVideoRecord() {
		// Needs more than 300 units of space; recording actually starts on the capture thread's
		// next decoded frame.
		if (mPathConfig.getAvailableSpace() > 300) {
			need_take_video = true;

		} else
			handler.sendEmptyMessage(18);

	}

	/**
	 * 停止录像
	 */
	public void stopVideoRecord() {
		// The record thread sees the cleared flag at its next 20 ms check, while the native
		// recorder is stopped immediately here.
		isRecording = false;
		need_take_video = false;
		iCameraRecStop();
	}

	/**
	 * 停止摄像头的socket
	 */
	public void stopCmdSocket() {
		// The command loop checks the flag at the top of each cycle, so it exits after the cycle
		// in progress.
		isStopCmd = true;
		iCameraCloseSocket();
	}

	/**
	 * 停止LIVE
	 */
	public void stopCapture() {

		// Only clears flags; the capture thread stops the native server itself once it sees
		// isStop.
		need_take_photo = false;
		need_take_video = false;
		isRecording = false;
		isStop = true;
	}

	public native byte[] iCameraGetVoice(double timestamp);

	public native byte[] iCameraGetOneFrame(int timestamp);

	public native int sendChangeResolution(int width, int height, int frameRate);//摄像头分辨率

	public native byte[] getResolution();                                       //获取分辨率

	public native void iCameraRecSetParams(int width, int height, int frameRate);  // 设置录像参数

	public native void iCameraRecStart(String path); // 设置录像保存路径并开始录像

	public native void iCameraRecInsertData(byte[] data, int len); // 插入录像帧数据

	public native void iCameraRecStop();

	public native double iCameraGetTotalTime();

	public native byte[] iCameraGetOneSecond(double timestamp);

	public native int sendChangePassword(String old_pass);

	public native byte[] iCameraGetFrame();

	public native void iCameraOpenFile(String path);

	public native void iCameraWriteData(byte[] varray);

	public native void iCameraCloseFile();

	public native int iCameraGetTotalFrame();

	/**
	 * The capture loop treats a value of zero or less as failure.
	 */
	public native int iCameraServerStart();

	public native void iCameraServerStop();

	// 串口接口
	public native int iCameraInitSocket();

	public native void iCameraInsertCmdData(byte[] cmdData, int cmdLen, int sockfd, byte type);// 传入cmd

	/**
	 * The command thread handles both null and empty results as no reply.
	 */
	public native byte[] iCameraGetCmdData();// 获取摄像头返回的数据

	public native int iCameraCloseSocket(); // 关闭串口

	public native void iCameraOpenVoice();

	public native void iCameraCloseVoice();

	public native int sendChangeName(String name);

	public native int sendClearPassword();

	public native int sendReboot();

}
