// Stand-in for the vendor analytics SDK's online-value updater. There is no server here, so an
// update keeps the values already stored in n.a(context).
package com.umeng.a.b;

import android.content.Context;

import com.umeng.a.c;
import com.umeng.a.n;

public class b {

	/** Online values never change here, so the session tracker is never told of a change. */
	public void a(c session) {
	}

	public void a(Context context) {
		com.umeng.common.a_2.b("MobclickAgent", "no online config server, keeping "
				+ n.a(context).getAll().size() + " stored values");
	}

}
