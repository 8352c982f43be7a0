/*
 * Drives RpReceiver directly with push intents and checks three effects: the bound flag in
 * BindHelper, the log text that piles up in BindHelper's static defaultValue, and the activity
 * each callback starts. Every intent goes through deliver, which sets the action. Then next takes
 * one started activity from the application's shadow, so each check matches exactly one launch, in
 * the order the callbacks ran. clearLog empties the shared log before each test so line counts
 * start from nothing.
 */
package com.jaltaren.taobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jaltaren.app.BindHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private Application app;

	@Before
	public void clearLog() {
		app = RuntimeEnvironment.getApplication();
		// defaultValue is static, so it is emptied here to make the newline counts below depend
		// only on this test's callbacks.
		BindHelper.defaultValue = "";
	}

	/** A bind stores the flag, an unbind clears it, each opens the main screen and adds a log line. */
	@Test
	public void bindAndUnbindKeepFlagAndLog() {
		// The flag starts false in a fresh application, before any bind callback has run.
		assertFalse(BindHelper.isBound(app));
		deliver(new Intent().putExtra("callback", "bind").putExtra("errorCode", 0).putExtra("userId", "u1"));
		assertTrue(BindHelper.isBound(app));
		assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
		// A first bind leaves a single line with no newline, and each extra the intent left out
		// (appid, channelId, requestId) is written as null.
		assertFalse(BindHelper.defaultValue.contains("\n"));
		assertTrue(BindHelper.defaultValue.endsWith("onBind errorCode=0 appid=null userId=u1 channelId=null requestId=null"));

		deliver(new Intent().putExtra("callback", "unbind").putExtra("errorCode", 0));
		assertFalse(BindHelper.isBound(app));
		// Each callback appends one line joined by "\n", so bind then unbind splits into 2 pieces,
		// and the failed bind below makes 3.
		assertEquals(2, BindHelper.defaultValue.split("\n").length);
		// A nonzero errorCode is still logged but leaves the bound flag unset.
		deliver(new Intent().putExtra("callback", "bind").putExtra("errorCode", 30607));
		assertFalse(BindHelper.isBound(app));
		assertEquals(3, BindHelper.defaultValue.split("\n").length);
	}

	/** A message with all goods fields opens goods detail, num_id alone the item page, none the main screen. */
	@Test
	public void messagesRouteByTheirFields() {
		// With all five goods fields present, GoodsDetailActivity opens, num_id is passed on as
		// the "id" extra and the other fields keep their own names.
		message("{\"num_id\":\"1001\",\"title\":\"t\",\"name\":\"n\",\"pic_url\":\"p\",\"price\":\"19.90@60.00@3.3\"}");
		Intent goods = next();
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("1001", goods.getStringExtra("id"));
		assertEquals("t", goods.getStringExtra("title"));
		assertEquals("n", goods.getStringExtra("name"));
		assertEquals("p", goods.getStringExtra("pic_url"));
		assertEquals("19.90@60.00@3.3", goods.getStringExtra("price"));

		message("{\"num_id\":\"1002\"}");
		Intent item = next();
		assertEquals(TaobaoActivity.class.getName(), item.getComponent().getClassName());
		// num_id alone builds the item URL as itemUrlPrefix + "1002" + itemUrlSuffix.
		assertEquals(MainActivity.itemUrlPrefix + "1002" + MainActivity.itemUrlSuffix, item.getStringExtra("url"));

		// A null customContent falls back to the main screen.
		message(null);
		assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
	}

	/**
	 * RpReceiver rules: partial fields with num_id open the item page, without it nothing, malformed JSON the
	 * main screen; a notification uses its own title, and one without goods opens the main screen.
	 */
	@Test
	public void partialFieldsRouting() {
		message("{\"num_id\":\"1003\",\"title\":\"t\"}");
		assertEquals(TaobaoActivity.class.getName(), next().getComponent().getClassName());
		message("{\"title\":\"t\",\"name\":\"n\"}");
		// Fields without num_id start no activity at all, so next returns null.
		assertNull(next());
		// Unparseable JSON still opens the main screen, not nothing.
		message("{num_id:");
		assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

		deliver(new Intent().putExtra("callback", "notificationClicked").putExtra("title", "上新").putExtra("customContent",
				"{\"num_id\":\"1001\",\"title\":\"t\",\"name\":\"n\",\"pic_url\":\"p\",\"price\":\"1@2@3\"}"));
		Intent goods = next();
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		// The notification's own title extra replaces the "t" inside customContent.
		assertEquals("上新", goods.getStringExtra("title"));
		deliver(new Intent().putExtra("callback", "notificationClicked").putExtra("title", "上新"));
		assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
	}

	/** BindHelper rules: meta-data lookups answer null for a null or missing key and the manifest's value for api_key. */
	@Test
	public void metaDataLookup() {
		assertNull(BindHelper.getMetaData(app, null));
		assertNull(BindHelper.getMetaData(null, "api_key"));
		assertNull(BindHelper.getMetaData(app, "no_such_key"));
		assertEquals("YOUR_API_KEY", BindHelper.getMetaData(app, "api_key"));
	}

	private void message(String customContent) {
		deliver(new Intent().putExtra("callback", "message").putExtra("message", "m").putExtra("customContent", customContent));
	}

	private void deliver(Intent extras) {
		// The receiver is created and called directly rather than through a broadcast, so
		// onReceive has finished before the assertions run.
		new RpReceiver().onReceive(app, extras.setAction("com.a.push.RECEIVE"));
	}

	private Intent next() {
		// Each call removes one queued started activity and returns null when none is left.
		return shadowOf(app).getNextStartedActivity();
	}
}
