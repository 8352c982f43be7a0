// Stand-in for the vendor analytics SDK's event cache: the counted events, value events and error
// reports com.umeng.a.e holds, written to and read from JSON as three arrays.
package com.umeng.a.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class i {

	private final List<d> events = new ArrayList<d>();
	private final List<h> values = new ArrayList<h>();
	private final List<m> errors = new ArrayList<m>();

	public boolean a() {
		return b() > 0;
	}

	public int b() {
		return events.size() + values.size() + errors.size();
	}

	public void c() {
		events.clear();
		values.clear();
		errors.clear();
	}

	public void a(d event) {
		events.add(event);
	}

	public void a(h event) {
		values.add(event);
	}

	public void a(m event) {
		errors.add(event);
	}

	/** Adds every event of other to this cache. */
	public void a(i other) {
		events.addAll(other.events);
		values.addAll(other.values);
		errors.addAll(other.errors);
	}

	/** Replaces this cache's events with those in json; entries that are not objects are skipped. */
	public void a(JSONObject json) {
		c();
		for (JSONObject item : read(json, "events")) {
			events.add(d.a(item));
		}
		for (JSONObject item : read(json, "values")) {
			values.add(h.a(item));
		}
		for (JSONObject item : read(json, "errors")) {
			errors.add(m.a(item));
		}
	}

	public void b(JSONObject json) throws JSONException {
		JSONArray array = new JSONArray();
		for (d event : events) {
			array.put(event.a());
		}
		json.put("events", array);
		array = new JSONArray();
		for (h event : values) {
			array.put(event.a());
		}
		json.put("values", array);
		array = new JSONArray();
		for (m event : errors) {
			array.put(event.a());
		}
		json.put("errors", array);
	}

	private static List<JSONObject> read(JSONObject json, String key) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		JSONArray array = json.optJSONArray(key);
		for (int k = 0; array != null && k < array.length(); k++) {
			if (array.optJSONObject(k) != null) {
				items.add(array.optJSONObject(k));
			}
		}
		return items;
	}

}
