// Stand-in for the vendor analytics SDK's error report: an error message and when it happened.
package com.umeng.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class m {

	private final String message;
	private final long time;

	public m(String message, long time) {
		this.message = message;
		this.time = time;
	}

	JSONObject a() throws JSONException {
		return new JSONObject().put("message", message).put("time", time);
	}

	static m a(JSONObject json) {
		return new m(json.optString("message"), json.optLong("time"));
	}

}
