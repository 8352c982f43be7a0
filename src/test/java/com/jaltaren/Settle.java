package com.jaltaren;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * Lets the app's background loads (AsyncTasks and threads fetching from the shop backend
 * stand-in) finish and runs what they post to the main looper.
 */
public final class Settle {

	private Settle() {
	}

	public static void settle() {
		for (int i = 0; i < 30; i++) {
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
