/*
 * Runs under Robolectric to get an application Context off-device, saves events through two e
 * instances, then checks what a third instance holds after b(context).
 */
package com.umeng.a;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.umeng.a.a.d;
import com.umeng.a.a.h;
import com.umeng.a.a.m;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	/** A save merges with what was stored and clears memory; a restore in a fresh e brings back every event. */
	@Test
	public void saveThenRestoreKeepsEveryEvent() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		e first = new e();
		first.a(new d("click", 2, 1L));
		first.a(new h("tab", "home", 2L));
		first.a(new m("boom", 3L));
		first.a(context);
		assertEquals(0, first.a());

		e second = new e();
		second.a(new d("buy", 1, 4L));
		second.a(context);

		e restored = new e();
		restored.b(context);
		// Three events from the first save plus one from the second give 4.
		assertEquals(4, restored.a());
		// The JSON is compared as text, so key order and array order must match exactly; click was
		// saved first, so it comes before buy.
		assertEquals("{\"events\":[{\"name\":\"click\",\"count\":2,\"time\":1},{\"name\":\"buy\",\"count\":1,\"time\":4}],"
				+ "\"values\":[{\"name\":\"tab\",\"value\":\"home\",\"time\":2}],"
				+ "\"errors\":[{\"message\":\"boom\",\"time\":3}]}", restored.d().toString());
	}
}
