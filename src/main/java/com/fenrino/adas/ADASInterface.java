/*
 * Wraps the native ADAS_PROC library for per-frame lane and vehicle detection. processFrame runs
 * the native detector on each frame, reads lane and vehicle records back into the lanes and
 * vehicles lists, and passes the result array to a WarningProcessor. Calibration and vehicle
 * detection run as AsyncTasks on private frame copies; calibrating and vehicleTaskBusy are set
 * here and cleared by those tasks, so a new task starts only after the last one finishes.
 * Calibration values are kept in shared preferences keyed by the current Wi-Fi SSID, restored in
 * the constructor and saved when the native state reaches 1.
 */
package com.fenrino.adas;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import com.fenrino.adas.warning.WarningProcessor;
import com.fenrino.adas.warning.WarningProcessorFactory;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class ADASInterface extends AdasBase {

	public static int defaultLaneMode = 1;
	public static int defaultVehicleMode = 0;
	public static int defaultDetectMode = 0;
	public static int defaultSensitiveLevel = 1;
	public static int initialMode = 1;

	private native void setSensitivity(int level);
	private static native void initial(Context context, String file_path);
	private static native int run(long cpu_frame_ptr, double d_g_speed_kmh, double[] result_arr);
	private static native void setLaneNative(int laneMode);
	private static native void setVehicleNative(int mode);
	private static native int getCalibrationState();
	private static native void setCalibration(int carIsMoving, boolean isCalibration, int state);
	static native int getCalibration();
	private static native boolean getVehicleState();
	static native int Calibration(long matAddr, double s);
	static native int VehicleDetPro(long matAddr);

	/**
	 * Checked before warnings; the constructor's setSpeedThreshold(0) call already sets it, so
	 * after construction only detectMode gates warnings.
	 */
	private boolean speedThresholdSet = false;
	/**
	 * Starts at 0, so no warning is processed until setDetectMode(1) is called.
	 */
	private int detectMode = 0;

	private Context context;

	private int height;
	private int width;

	/**
	 * False after setCalibCallback, so the next frame reports the current state to the new
	 * listener even when it has not changed.
	 */
	private boolean callbackDone = true;


	private Mat frameMat;
	WarningProcessor adasProcessor;

	SharedPreferences vpPrefs;
	private SharedPreferences configPrefs;
	String wifiSsid = null;


	private CalibrationCallback cameraCalListen;
	/**
	 * A negative value means not calibrated. With autoCalibration on, it starts a calibration task
	 * on each frame where none is running.
	 */
	private int calibrationStatus = -1;
	private int lastCalibrationStatus = 1;
	private boolean autoCalibration = true;

	public List lanes;
	public List vehicles;

	public ADASInterface(int width, int height, Context context) {
		this.height = height;
		this.width = width;
		this.context = context;
		wifiSsid = getCurrentSsid(context);
		adasProcessor = WarningProcessorFactory.create("common",context,height,width);

		configPrefs = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
		vpPrefs = context.getSharedPreferences("VPSharedPreferences", Context.MODE_PRIVATE); 
		// tmp is the saved calibration for this SSID, and 0 means none is saved. When Wi-Fi is off
		// the key is "NotFound", so all such sessions share one entry.
		int tmp = vpPrefs.getInt(wifiSsid, 0);
		int flag = vpPrefs.getInt(wifiSsid + "_state", -1);
		autoCalibration = configPrefs.getBoolean("SSAdas_AutoCalibra", true);

		if(tmp != 0){
			setCalibration(tmp, autoCalibration, flag);
			calibrationStatus = getCalibrationState();
		}

		adasProcessor.setDefaultSpeedThreshold(configPrefs.getInt("SpeedThreshold", 20));
		setSpeedThreshold(0);

		// These are copyTo targets handed to background tasks, so the caller's frame may change
		// while the tasks run; copyTo reallocates them if the frame size or type differs.
		frameMat = new Mat(width,height, CvType.CV_8UC4);
		vehicleFrame = new Mat(width,height, CvType.CV_8UC4);
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		if (!"default".equals("default")) {
			path = "default";
		}
		initial(context, path + "/fenrino/");


		lanes = new ArrayList();
		vehicles = new ArrayList();

	}


	private String getCurrentSsid(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

		if (wifiManager.isWifiEnabled()) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			return wifiInfo.getSSID();
		}
		return "NotFound";
	}


	static {
		System.loadLibrary("opencv_java");
		System.loadLibrary("ADAS_PROC");
	}

	public int processFrame(Mat frame, double d_g_speed_kmh, double[] result_arr) {
		calibrationStatus = getCalibrationState();

		// A pending callback is sent once even when the state is unchanged; after that, callbacks
		// are sent only on a change.
		if (!callbackDone) {
			lastCalibrationStatus = calibrationStatus;
			cameraCalListen.calibCallback(calibrationStatus);
			callbackDone = true;
		} else if (lastCalibrationStatus != calibrationStatus) {
			lastCalibrationStatus = calibrationStatus;
			if (cameraCalListen != null) {
				cameraCalListen.calibCallback(calibrationStatus);
			}
		}
		speed = (int) d_g_speed_kmh;

		// frameCount runs 0 to 8, then resets to -1 and increments to 0, so a detection can start
		// on every ninth call, e.g. calls 9, 18 and 27.
		if (frameCount >= 8) {
			// Skipped, not queued, while the previous detection task is still running.
			if (getVehicleState() && vehicleTaskBusy == 0) {
				vehicleTaskBusy = 1;
				frame.copyTo(vehicleFrame);
				VehicleDetectTask vehicleDetectTask = new VehicleDetectTask(this);
				vehicleDetectTask.execute(vehicleFrame.getNativeObjAddr());
			}
			frameCount = -1;
		}
		frameCount++;

		int isCalibed = run(frame.getNativeObjAddr(), d_g_speed_kmh, result_arr);

		updateDetections(result_arr, d_g_speed_kmh);

		boolean needCalib = false;
		if (autoCalibration) {
			if (calibrationStatus < 0) {
				needCalib = true;
			}
		}

		if (calibrationOn == 1 || needCalib) {
			// calibrating stays 1 until CalibrationTask finishes. flagTag is reset so that the
			// next time the state reaches 1 it is saved again.
			if (calibrating == 0) {
				frame.copyTo(frameMat);
				calibrationOn = 0;
				calibrating = 1;
				CalibrationTask ct = new CalibrationTask(this);
				ct.execute(frameMat.getNativeObjAddr());
				flagTag = 0;
			}
		}

		// Saves once per calibration, because flagTag blocks repeat writes on the following
		// frames.
		if (calibrationStatus == 1 && flagTag == 0) {
			SharedPreferences.Editor editor = vpPrefs.edit();

			editor.putInt(wifiSsid, getCalibration());
			editor.putInt(wifiSsid + "_state", calibrationStatus);
			editor.commit();
			flagTag = 1;
		}

		if (speedThresholdSet) {
			if (detectMode == 1) {
				adasProcessor.process(speed, result_arr);
			}
		}

		return isCalibed;
	}

	/**
	 * Records are read until the first one whose first value is 0, so a record starting at x = 0
	 * ends the list. Disabled lane or vehicle warnings clear the record's valid or isConfirmed
	 * flag, but the record is still added.
	 */
	private void updateDetections(double result_arr[], double d_g_speed_kmh) {
		lanes.clear();
		vehicles.clear();
		double lanes_arr[] = new double[64];
		getLanesResult(lanes_arr);
		for (int i = 0; i < lanes_arr.length && (lanes_arr[i] != 0); i += LaneInfo.stride) {
			LaneInfo lane = new LaneInfo();
			lane.fillFromArray(lanes_arr, i);
			if (lane.valid && (!adasProcessor.isLaneWarningEnabled())) {
				lane.valid = false;
			}
			lanes.add(lane);
		}

		double vehicles_arr[] = new double[256];
		getVehiclesResult(vehicles_arr);
		// 256 values hold up to 32 vehicle records of 8 values each.
		for (int i = 0; i < vehicles_arr.length && (vehicles_arr[i] != 0); i += VehicleInfo.stride) {
			VehicleInfo vehicle = new VehicleInfo();
			vehicle.fillFromArray(vehicles_arr, i);
			if (vehicle.isConfirmed && (!adasProcessor.isVehicleWarningEnabled())) {
				vehicle.isConfirmed = false;
			}
			if (vehicle.isWarning) {
				alarmTriggered = true;
			}
			// A plain ratio, e.g. distance 30 at 60 km/h gives 0.5.
			vehicle.timeToCollision = vehicle.distance / d_g_speed_kmh;
			vehicles.add(vehicle);
		}
	}

	private int speed = 0;
	int vehicleTaskBusy = 0;
	int vehicleDetResult = 0;
	private Mat vehicleFrame;
	private int frameCount = 0;
	private boolean alarmTriggered = false;
	private int calibrationOn = 0;
	int calibrating = 0;
	/**
	 * 1 once the current calibration has been saved; 0 after a new calibration task starts.
	 */
	private int flagTag = 0;

	private native void getLanesResult(double[] lanes_arr);

	private native void getVehiclesResult(double lanes_arr[]);

	public void setSpeedThreshold(int speed) {
		adasProcessor.setSpeedThreshold(speed);
		speedThresholdSet = true;
	}

	public void setCalibCallback(CalibrationCallback listen) {
		cameraCalListen = listen;
		callbackDone = false;
	}

	/**
	 * Stored under the key that the constructor reads on the next start.
	 */
	public void setAutoCalibrate(boolean enable) {
		autoCalibration = enable;
		SharedPreferences.Editor editor = configPrefs.edit();
		editor.putBoolean("SSAdas_AutoCalibra", autoCalibration);
		editor.commit();
	}

	public void setDetectMode(int flag) {
		detectMode = flag;
	}

	private int speedLimit = 0;
	public void setSpeedLimit(int limit) {
		speedLimit = limit;
		adasProcessor.setSpeedLimit(speedLimit);

	}
	public void setVoiceMode(int mode) {
		adasProcessor.setVoiceMode(mode);
	}

	public void setLaneMode(int mode) {
		setLaneNative(mode);
	}

	public void setVehicleMode(int mode) {
		setVehicleNative(mode);
	}

	public void setSensitiveLevel(int level) {
		setSensitivity(level);
		SharedPreferences.Editor editor = configPrefs.edit();
		editor.putInt("SensitiveLevel", level);
		editor.commit();
	}

}
