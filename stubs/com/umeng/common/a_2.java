// Stand-in for the vendor analytics SDK's log switch: messages go to android.util.Log while a is on.
package com.umeng.common;

import android.util.Log;

public class a_2 {

	public static boolean a = false;

	public static void b(String tag, String message) {
		if (a) {
			Log.i(tag, message);
		}
	}

}
