package com.b.a.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

	/** Job 16: d logs under the image loader's tag at each level, formatting only when args are given, and adds a throwable's trace. */
	@Test
	public void logsUnderImageLoaderTag() {
		d.a("loaded %d of %s", 3, "list");
		d.c("100% done");
		d.a(new IllegalStateException("broken"));
		List<LogItem> logs = ShadowLog.getLogsForTag(ImageLoader.TAG);
		assertEquals(3, logs.size());
		assertEquals(Log.DEBUG, logs.get(0).type);
		assertEquals("loaded 3 of list", logs.get(0).msg);
		assertEquals(Log.WARN, logs.get(1).type);
		assertEquals("100% done", logs.get(1).msg);
		assertEquals(Log.ERROR, logs.get(2).type);
		assertTrue(logs.get(2).msg.startsWith("broken\njava.lang.IllegalStateException: broken"));
	}
}
