package com.b.a.c;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Static logging helpers. Every public method passes an android.util.Log priority to the private
 * a.
 */
public final class d {

	/**
	 * Defines whether logging should be disabled
	 */	
	private static volatile boolean a = false;
	
	/**
	 * Format arguments are applied only when some are given, so a message with a literal percent
	 * sign and no arguments is logged unchanged. With a throwable but no message, the throwable's
	 * own message is used, followed by a newline and the stack trace.
	 */
	private static void a(int priority, Throwable t, String message, Object... args) {
		// While a is true, nothing is formatted or logged.
		if (!a) {
			if (args.length > 0) {
				message = String.format(message, args);
			}
			
			if (t != null) {
				if (message == null) {
					message = t.getMessage();
				}
				message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(t)); 
			}
			
			Log.println(priority, ImageLoader.TAG, message);
		}
	}
	
	/**
	 * Send a DEBUG log message.
	 * @param message The message you would like logged.
	 * @param args Format arguments.
	 */
	public static void a(String message, Object... args) {
		a(Log.DEBUG, null, message, args);
	}
	
	/**
	 * Send a ERROR log message.
	 * @param t Throwable 
	 */
	public static void a(Throwable t) {
		a(Log.ERROR, t, null);
	}
	
	/**
	 * Send a ERROR log message with exception details.
	 * @param t Throwable
	 * @param message The message you would like logged.
	 * @param args Format arguments.
	 */
	public static void a(Throwable t, String message, Object... args) {
		a(Log.ERROR, t, message, args);
	}
	
	/**
	 * Send a INFO log message.
	 * @param message The message you would like logged.
	 * @param args Format arguments.
	 */
	public static void b(String message, Object... args) {
		a(Log.INFO, null, message, args);
	}
	
	/**
	 * Send a WARN log message.
	 * @param message The message you would like logged.
	 * @param args Format arguments.
	 */
	public static void c(String message, Object... args) {
		a(Log.WARN, null, message, args);
	}
	
	/**
	 * Send a ERROR log message.
	 * @param message The message you would like logged.
	 * @param args Format arguments.
	 */
	public static void d(String message, Object... args) {
		a(Log.ERROR, null, message, args);
	}
}
