// Stand-in for the vendor update SDK's update agent. No update server is here: every check
// finds no update and tells the result listener, when one is set, with status 1.
package com.umeng.b;

import android.content.Context;
import android.util.Log;

public class c {

	private static final String TAG = "UmengUpdateAgent";

	private static boolean wifiOnly = true;
	private static boolean autoPopup = true;
	private static e resultListener;
	private static b downloadListener;
	private static a dialogListener;

	public static void b(Context context) {
		a(context);
	}

	public static void a(Context context) {
		Log.i(TAG, "update check from " + context.getClass().getName() + " wifiOnly=" + wifiOnly
				+ " autoPopup=" + autoPopup + ": no update server, no update");
		if (resultListener != null) {
			resultListener.a(1, null);
		}
	}

	public static void a(boolean flag) {
		wifiOnly = flag;
	}

	public static void b(boolean flag) {
		autoPopup = flag;
	}

	public static void a(e listener) {
		resultListener = listener;
	}

	public static void a(b listener) {
		downloadListener = listener;
	}

	public static void a(a listener) {
		dialogListener = listener;
	}

	public static void a(Context context, f response) {
		Log.i(TAG, "update offered on " + context.getClass().getName());
	}

}
