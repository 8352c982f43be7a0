/*
 * Robolectric test for GoodsDetailActivity against a ShopBackend started before and stopped after
 * each test. One test drives the screen from intent to teardown. It checks labels built from the
 * extras, the info panel shown by the fade-in and hidden by the favourite button, and the buy
 * intent. It also checks the two-column waterfall and its growth, and that destroying the screen
 * ends the scroll poll thread.
 */
package com.jaltaren.taobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltaren.Settle;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import shopbackend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

	private ShopBackend backend;

	@Before
	public void startBackend() throws Exception {
		backend = ShopBackend.start();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/**
	 * Goods and prices show in the panel that fades in, the favourite button fades it out, buy opens
	 * the item page, the waterfall fills both columns and grows on scroll end; closing the screen ends its
	 * scroll poll thread.
	 */
	@Test
	public void detailShowsGoodsBuysAndFillsWaterfall() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
				.putExtra("id", "1001").putExtra("title", "t").putExtra("name", "韩版修身连衣裙女")
				.putExtra("pic_url", "http://img.shop.example/p/1001_200x200.jpg").putExtra("price", "19.90@60.00@3.3");
		ActivityController<GoodsDetailActivity> screen = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
		GoodsDetailActivity a = screen.get();
		assertEquals("韩版修身连衣裙女", text(a, R.id.goods_name));
		assertEquals(a.getString(R.string.product_price_label) + "19.90", text(a, R.id.product_now_price));
		assertEquals(a.getString(R.string.product_origin_price_label) + "60.00", text(a, R.id.product_origin_price));
		assertEquals("3.3" + a.getString(R.string.discount_suffix), text(a, R.id.product_sold));
		// Settling runs the fade-in, so the fields inside infoLayout report as shown.
		Settle.settle();
		for (int id : new int[] { R.id.goods_name, R.id.product_now_price, R.id.product_origin_price, R.id.product_sold })
			assertTrue(a.findViewById(id).isShown());
		a.findViewById(R.id.favor_button).performClick();
		// Advancing the looper a second lets the fade-out run until infoLayout is no longer shown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(a.infoLayout.isShown());

		a.findViewById(R.id.buy_top_button).performClick();
		Intent buy = shadowOf(a).getNextStartedActivity();
		assertEquals(TaobaoActivity.class.getName(), buy.getComponent().getClassName());
		assertTrue(buy.getStringExtra("url").startsWith(
				"http://cloud.shop.example/goto/item.php?id=1001&app_id=YOUR_APP_ID&app_oid="));

		Settle.settle();
		ViewGroup left = (ViewGroup) a.columnsContainer.getChildAt(0);
		ViewGroup right = (ViewGroup) a.columnsContainer.getChildAt(1);
		// The backend's first batch puts one item in each column.
		assertEquals(1, left.getChildCount());
		assertEquals(1, right.getChildCount());
		assertEquals("碎花雪纺连衣裙女", ((TextView) left.getChildAt(0).findViewById(R.id.item_title)).getText().toString());

		// onLoadMore is called on a fresh WaterFallScrollListener instead of by scrolling; after
		// settling, four items sit across both columns.
		new WaterFallScrollListener(a).onLoadMore();
		Settle.settle();
		assertEquals(4, left.getChildCount() + right.getChildCount());

		// pollThread is private in LazyScrollView, so it is read by reflection before the detach
		// during destroy clears the field.
		Thread poll = ReflectionHelpers.getField(a.scrollView, "pollThread");
		screen.pause().stop().destroy();
		// join waits up to two seconds for the interrupted thread to end.
		poll.join(2000);
		assertFalse(poll.isAlive());
	}

	private static String text(GoodsDetailActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
