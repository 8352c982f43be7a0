// Stand-in for the vendor analytics SDK's local store: online values and the event cache, kept in
// SharedPreferences on the device.
package com.umeng.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.umeng.a.a.i;

public class n {

	private static final String ONLINE_CONFIG = "online_config";
	private static final String EVENT_CACHE = "event_cache";

	public static SharedPreferences a(Context context) {
		return context.getSharedPreferences(ONLINE_CONFIG, Context.MODE_PRIVATE);
	}

	/** Returns the cache stored under signature, or null when none is stored or it is unreadable. */
	public static JSONObject a(Context context, String signature) {
		String stored = context.getSharedPreferences(EVENT_CACHE, Context.MODE_PRIVATE)
				.getString(signature, null);
		if (stored == null) {
			return null;
		}
		try {
			return new JSONObject(stored);
		} catch (JSONException e) {
			Log.d("MobclickAgent", "unreadable event cache", e);
			return null;
		}
	}

	public static void a(Context context, i cache, String signature) {
		JSONObject json = new JSONObject();
		try {
			cache.b(json);
		} catch (JSONException e) {
			Log.d("MobclickAgent", "event cache not saved", e);
			return;
		}
		context.getSharedPreferences(EVENT_CACHE, Context.MODE_PRIVATE).edit()
				.putString(signature, json.toString()).commit();
	}

}
