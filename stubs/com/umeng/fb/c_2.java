// Stand-in for the vendor feedback SDK's conversation agent: logs that the feedback conversation
// was asked for and from which screen.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class c_2 {

	private final Context a;

	public c_2(Context context) {
		a = context;
	}

	public void e() {
		Log.i("FeedbackAgent", "feedback conversation asked for from " + a.getClass().getName());
	}

}
