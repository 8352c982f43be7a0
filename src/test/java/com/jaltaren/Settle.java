/*
 * Test helpers for Robolectric. settle alternates short sleeps with draining the main looper, so
 * work posted from background threads gets run. awaitBackground queues a marker behind earlier
 * AsyncTasks on the serial executor and waits for it.
 */
package com.jaltaren;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Lets the app's background loads (AsyncTasks and threads fetching from the shop backend
 * stand-in) finish and runs what they post to the main looper.
 */
public final class Settle {

	private Settle() {
	}

	public static void settle() {
		// Thirty rounds of a 30 ms sleep then a looper drain give background work about 0.9 s;
		// anything posted later stays queued.
		for (int i = 0; i < 30; i++) {
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Waits until the AsyncTasks started so far have done their background work, without running
	 * what they post to the main looper.
	 */
	public static void awaitBackground() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs one task at a time in order, so the countdown runs only after the
		// tasks queued before it. The wait gives up after 10 seconds without failing.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(10, TimeUnit.SECONDS);
	}
}
