// Stand-in for the vendor analytics SDK's value event: a named event carrying one value.
package com.umeng.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class h {

	private final String name;
	private final String value;
	private final long time;

	public h(String name, String value, long time) {
		this.name = name;
		this.value = value;
		this.time = time;
	}

	JSONObject a() throws JSONException {
		return new JSONObject().put("name", name).put("value", value).put("time", time);
	}

	static h a(JSONObject json) {
		return new h(json.optString("name"), json.optString("value"), json.optLong("time"));
	}

}
