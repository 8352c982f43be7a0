/*
 * Static entry points. Most pass a Context on to one of two shared instances built at class load,
 * and the two boolean methods set static flags on other classes.
 */
package com.umeng.a;

import android.content.Context;

import com.umeng.a.b.b;

public class a_2 {

	private static final c a = new c();
	private static final b b = new b();

	static {
		b.a(a);
	}

	public static String a(Context context, String key) {
		return n.a(context).getString(key, "");
	}

	public static void a(Context context) {
		a.a(context);
	}

	public static void c(Context context) {
	}

	public static void b(Context context) {
		// A null context is only logged and is not passed on.
		if (context == null) {
			com.umeng.common.a_2.b("MobclickAgent",
					"unexpected null context in onResume");
		} else {
			a.b(context);
		}
	}

	public static void b(boolean flag) {
		com.umeng.common.a_2.a = flag;
	}

	public static void a(boolean flag) {
		k.e = flag;
	}

	public static void d(Context context) {
		b.a(context);
	}

}
