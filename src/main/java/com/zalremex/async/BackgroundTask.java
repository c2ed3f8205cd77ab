/*
 * Runs doInBackground on whichever thread executes this Runnable. It then sends the result in a
 * message to a main-looper handler, so onPostExecute receives it on the main thread.
 */
package com.zalremex.async;

import android.os.Message;

/**
 * description:这是一个异步请求的功能接口
 * 
 */
public abstract class BackgroundTask implements Runnable {

	// 创建一个主线程的Handler
	private MainThreadHandler handler = new MainThreadHandler(this);

	@Override
	public void run() {
		Message message = handler.obtainMessage();
		message.obj = doInBackground();
		this.handler.sendMessage(message);
	}

	public abstract Object doInBackground();

	public abstract void onPostExecute(Object result);

}
