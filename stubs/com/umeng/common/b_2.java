// Stand-in for the vendor analytics SDK's app signature: the key under which the event cache is
// stored, derived from the package name so it is the same for the same app each time.
package com.umeng.common;

import android.content.Context;

public class b_2 {

	public static String a(Context context) {
		return Integer.toHexString(context.getPackageName().hashCode());
	}

}
