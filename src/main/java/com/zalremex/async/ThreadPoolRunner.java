/*
 * Runs background tasks on a shared five-thread pool, built on the first execute call.
 */
package com.zalremex.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolRunner {

	private static ExecutorService executor;

	public static void execute(BackgroundTask task) {
		if (executor == null) {
			executor = Executors.newFixedThreadPool(5);
		}
		// Returns without waiting; a pool thread runs the task.
		executor.execute(task);
	}
}
