/*
 * Runs native vehicle detection on ADASInterface's frame copy in the background and stores the
 * result unless it is -1.
 */
package com.fenrino.adas;

import android.os.AsyncTask;

class VehicleDetectTask extends AsyncTask<Long, Integer, Integer> {

	final ADASInterface adas;

	VehicleDetectTask(ADASInterface adas) {
		this.adas = adas;
	}

	@Override
	protected Integer doInBackground(Long... src) {
		int result = adas.VehicleDetPro(src[0]);// 再这里检测车辆
		return result;
	}

	@Override
	protected void onPostExecute(Integer result) {
		// Cleared even on -1 so processFrame can start another detection.
		adas.vehicleTaskBusy = 0;
		if (result == -1) {
			return;
		}
		adas.vehicleDetResult = result;

	}

}
