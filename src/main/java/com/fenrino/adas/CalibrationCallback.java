/*
 * Receives the native calibration state from ADASInterface.processFrame when it changes or on
 * first registration.
 */
package com.fenrino.adas;

public interface CalibrationCallback  {
		public void calibCallback(int calibState);
}
