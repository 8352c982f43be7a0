// Stand-in for the push SDK's page statistics: logs each screen's resume and pause.
package com.a.c;

import android.content.Context;
import android.util.Log;

public class f {

	public static void a(Context context) {
		Log.d("StatService", "onResume " + context.getClass().getName());
	}

	public static void b(Context context) {
		Log.d("StatService", "onPause " + context.getClass().getName());
	}

}
