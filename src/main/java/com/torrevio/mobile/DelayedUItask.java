package com.torrevio.mobile;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the UI thread after a delay.
 */
public final class DelayedUItask {
	/**
	 * Bound to the main looper, so tasks run on the UI thread whichever thread calls run.
	 */
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	private DelayedUItask() {
	}

	public static void run(final Runnable task, final long delayMillis) {
		HANDLER.postDelayed(task, delayMillis);
	}
}
