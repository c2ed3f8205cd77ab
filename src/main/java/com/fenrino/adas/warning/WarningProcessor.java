/*
 * Marks lane-departure and vehicle-ahead warnings in the per-frame result array and sounds a tone
 * when a warning begins. process stores the frame's speed first, because isLaneWarningEnabled and
 * isVehicleWarningEnabled compare against it. It then walks the two lane slots and the vehicle
 * slots, writing 1 or 0 into each slot's warning value. laneFrames keeps per-lane counts across
 * calls, and warned carries the previous frame's outcome into the next call.
 */
package com.fenrino.adas.warning;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Turns the per-frame ADAS output into warnings by setting its warning slots, which the view
 * reads: two lanes of five values (top x, top y, bottom x, bottom y, warning) from index 0, then
 * vehicles of five values (x, y, size, distance in m, warning) from index 10 up to 200.
 */
public class WarningProcessor {

	/** Frames a lane must stay near the image centre before it counts as a departure. */
	static final int LANE_FRAMES = 3;

	private final int width;
	/**
	 * Consecutive near frames for each lane slot, indexed by slot start divided by 5; any frame
	 * where the lane is absent or off-centre resets the count to 0.
	 */
	private final int[] laneFrames = new int[2];
	private ToneGenerator tone;
	private int defaultSpeedThreshold;
	/**
	 * Stays 0 until set, so lane warnings are on at any speed. setSpeedThreshold reads
	 * defaultSpeedThreshold when it is called, so the default must be set before a 0 can pick it
	 * up.
	 */
	private int speedThreshold;
	private int speedLimit;
	private int speed;
	private int voiceMode = 1;
	private boolean warned;

	WarningProcessor(int width) {
		this.width = width;
	}

	public void process(int speed, double[] result) {
		this.speed = speed;
		boolean warning = false;
		for (int i = 0; i < 10; i += 5) {
			// A lane whose bottom end lies within an eighth of the width of the centre is under
			// the car.
			boolean near = result[i] != 0 && Math.abs(result[i + 2] - width / 2.0) < width / 8.0;
			// Example: with a width of 1280 the bottom x must lie between 480 and 800, and three
			// such frames in a row raise the count to 3 and the warning.
			laneFrames[i / 5] = near ? laneFrames[i / 5] + 1 : 0;
			result[i + 4] = isLaneWarningEnabled() && laneFrames[i / 5] >= LANE_FRAMES ? 1 : 0;
			warning |= result[i + 4] == 1;
		}
		for (int i = 10; i < 200; i += 5) {
			// A slot with x equal to 0 is empty, and its warning value is left as it is.
			if (result[i] == 0) {
				continue;
			}
			// A vehicle in the middle half of the image, less than one second ahead at this speed.
			boolean ahead = Math.abs(result[i] + result[i + 2] / 2 - width / 2.0) < width / 4.0;
			// speed / 3.6 turns km/h into m/s. At 72 km/h a vehicle under 20 m ahead warns, and
			// one at 25 m does not.
			result[i + 4] = isVehicleWarningEnabled() && ahead && result[i + 3] < speed / 3.6 ? 1 : 0;
			warning |= result[i + 4] == 1;
		}
		// Because warned holds the previous frame's result, the tone sounds only on the frame a
		// warning starts, not while it lasts. The generator is created on first use.
		if (warning && !warned && voiceMode == 1) {
			if (tone == null) {
				tone = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
			}
			tone.startTone(ToneGenerator.TONE_PROP_BEEP2);
		}
		warned = warning;
	}

	/** The lanes moved with the new calibration, so the departure counts start again. */
	public void onCalibrated() {
		laneFrames[0] = laneFrames[1] = 0;
	}

	public void setDefaultSpeedThreshold(int speed) {
		defaultSpeedThreshold = speed;
	}

	/** Lowest speed (km/h) for lane warnings; 0 takes the default. */
	public void setSpeedThreshold(int speed) {
		speedThreshold = speed > 0 ? speed : defaultSpeedThreshold;
	}

	/** Lowest speed (km/h) for vehicle warnings. */
	public void setSpeedLimit(int limit) {
		speedLimit = limit;
	}

	/** 1 sounds a tone when a warning starts, 0 keeps quiet. */
	public void setVoiceMode(int mode) {
		voiceMode = mode;
	}

	public boolean isLaneWarningEnabled() {
		return speed >= speedThreshold;
	}

	public boolean isVehicleWarningEnabled() {
		return speed >= speedLimit;
	}
}
