/*
 * Reads a string from the application's manifest meta-data, and stores or checks a bound flag in
 * the default shared preferences. saveBindFlag writes "ok" or "not" under bind_flag, and isBound
 * compares that entry with "ok" ignoring case, so both must agree on key and value.
 */
package com.jaltaren.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class BindHelper {

	public static String defaultValue = "";

	/**
	 * Returns null when an argument is null, the package lookup fails, there is no meta-data
	 * bundle, or the key is absent.
	 */
	public static String getMetaData(Context context, String key) {
		String value = null;
		if (context == null || key == null) {
			return value;
		}

		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);

			Bundle bundle = null;
			if (applicationInfo != null) {
				bundle = applicationInfo.metaData;
			}
			if (bundle != null) {
				value = bundle.getString(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
		}

		return value;
	}

	public static void saveBindFlag(Context context, boolean binded) {
		String flag = binded ? "ok" : "not";
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("bind_flag", flag);
		// commit writes synchronously, so an isBound call right after sees the new flag.
		editor.commit();
	}

	public static boolean isBound(Context context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// A missing entry reads as empty text, which counts as not bound.
		String flag = preferences.getString("bind_flag", "");
		return "ok".equalsIgnoreCase(flag);
	}

}
