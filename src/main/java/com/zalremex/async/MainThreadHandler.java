/*
 * Handler bound to the main looper that passes each message's obj to its task's onPostExecute,
 * whichever thread sent the message.
 */
package com.zalremex.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainThreadHandler extends Handler {

	final BackgroundTask task;

	MainThreadHandler(BackgroundTask task) {
		super(Looper.getMainLooper());
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		task.onPostExecute(msg.obj);
	}

}
