/*
 * Runs native calibration on ADASInterface's frame copy in the background. On result 0 it notifies
 * the warning processor and saves the calibration under the current SSID with state 0.
 */
package com.fenrino.adas;

import android.content.SharedPreferences;
import android.os.AsyncTask;

class CalibrationTask extends AsyncTask<Long, Integer, Integer> {

	final ADASInterface adas;

	CalibrationTask(ADASInterface adas) {
		this.adas = adas;
	}

	@Override
	protected Integer doInBackground(Long... src) {
		int result = adas.Calibration(src[0], 100);
		return result;
	}

	@Override
	protected void onPostExecute(Integer flag) {
		// Cleared on every result so a new calibration can start.
		adas.calibrating = 0;
		if (flag == 0) {
			adas.adasProcessor.onCalibrated();
			SharedPreferences.Editor editor = adas.vpPrefs.edit();
			editor.putInt(adas.wifiSsid, ADASInterface.getCalibration());
			editor.putInt(adas.wifiSsid + "_state", 0);
			editor.commit();		

		}

	}

}
