// Stand-in for the push SDK's service starter. No push server is here: both start calls log what
// they were given.
package com.a.a.a;

import android.content.Context;
import android.util.Log;

public class c {

	private static final String TAG = "PushManager";

	public static void a(Context context, int type, String apiKey) {
		Log.i(TAG, "start push for " + context.getPackageName() + " type=" + type + " apiKey=" + apiKey);
	}

	public static void a(Context context) {
		Log.i(TAG, "second start for " + context.getPackageName());
	}

}
