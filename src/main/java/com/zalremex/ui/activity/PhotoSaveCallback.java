/*
 * Saves the bytes from a camera capture into a new file supplied by the capture activity, then
 * restarts the camera preview so more pictures can be taken.
 */
package com.zalremex.ui.activity;

import android.hardware.Camera;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class PhotoSaveCallback implements Camera.PictureCallback {
	final PhotoCaptureActivity activity;

	PhotoSaveCallback(PhotoCaptureActivity photoCaptureActivity) {
		this.activity = photoCaptureActivity;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		File pictureFile = PhotoCaptureActivity.createPhotoFile();

		// A null file means none could be created; the method logs and returns without resuming
		// the preview.
		if (pictureFile == null) {
			Log.d(PhotoCaptureActivity.TAG, "Error creating media file, check storage permissions: ");
			return;
		}

		try {
			FileOutputStream fos = new FileOutputStream(pictureFile);
			fos.write(data);
			fos.close();
		} catch (FileNotFoundException e) {
			Log.d(PhotoCaptureActivity.TAG, "File not found: " + e.getMessage());
		} catch (IOException e) {
			Log.d(PhotoCaptureActivity.TAG, "Error accessing file: " + e.getMessage());
		} finally {
			// This sits in finally so the preview resumes whether the write succeeds or throws.
			this.activity.cameraPreview.resumePreview();
		}
	}

}
