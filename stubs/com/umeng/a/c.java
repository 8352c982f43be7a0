// Stand-in for the vendor analytics SDK's session tracker: logs each screen's pause and resume.
package com.umeng.a;

import android.content.Context;

public class c {

	public void a(Context context) {
		com.umeng.common.a_2.b("MobclickAgent", "onPause " + context.getClass().getName());
	}

	public void b(Context context) {
		com.umeng.common.a_2.b("MobclickAgent", "onResume " + context.getClass().getName());
	}

}
