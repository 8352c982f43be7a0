// Stand-in for the vendor analytics SDK's counted event: a named event that happened count times.
package com.umeng.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class d {

	private final String name;
	private final int count;
	private final long time;

	public d(String name, int count, long time) {
		this.name = name;
		this.count = count;
		this.time = time;
	}

	JSONObject a() throws JSONException {
		return new JSONObject().put("name", name).put("count", count).put("time", time);
	}

	static d a(JSONObject json) {
		return new d(json.optString("name"), json.optInt("count"), json.optLong("time"));
	}

}
