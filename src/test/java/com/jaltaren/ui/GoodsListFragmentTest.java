/*
 * Tests the zone tab's GoodsListFragment against a ShopBackend started per test. The static paging
 * fields pageIndex, cachedCount and selectedCategory are reset before MainActivity is built,
 * because they outlive fragment instances and decide which page and category the first load asks
 * for. The fragment is found by its container after the zone tab is clicked and pending work is
 * settled.
 */
package com.jaltaren.ui;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.jaltaren.Settle;
import com.jaltaren.taobao.MainActivity;
import com.jaltaren.taobao.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class GoodsListFragmentTest {

	private ShopBackend backend;
	private GoodsListFragment zone;

	@Before
	public void setUp() throws Exception {
		backend = ShopBackend.start();
		GoodsListFragment.pageIndex = 1;
		GoodsListFragment.cachedCount = 0;
		GoodsListFragment.selectedCategory = 0;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.zoneTabId).performClick();
		Settle.settle();
		zone = (GoodsListFragment) main.getSupportFragmentManager().findFragmentById(R.id.zoneContentId);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Category 0 shows 8 and caches 28, a scroll end adds the next 8 from the cache, a category
	 * button reloads with only its own products, through a scroll end too; one with none empties the list.
	 * The shown list changes only once each load is back on the UI thread.
	 */
	@Test
	public void zoneListFillsLoadsMoreAndReloads() throws Exception {
		// The first reply has 28 products, all kept in cachedItems, of which 8 are shown.
		assertEquals(8, zone.items.size());
		assertEquals(28, zone.cachedItems.size());
		assertNotNull(zone.listView.getRefreshableView().getAdapter());
		zone.loadMoreListener.onScrollEnd();
		// awaitBackground finishes only the background part of the load, so the shown list is
		// still 8 until settle runs the UI-thread step.
		Settle.awaitBackground();
		assertEquals(8, zone.items.size());
		Settle.settle();
		// The next page comes from the cache, so the shown list equals the first 16 cached items.
		assertEquals(zone.cachedItems.subList(0, 16), zone.items);
		zone.categoryBar.getChildAt(1).performClick();
		Settle.awaitBackground();
		assertEquals(16, zone.items.size());
		Settle.settle();
		assertEquals(1, GoodsListFragment.selectedCategory);
		// Category 1's reply has 3 products, and a scroll end then shows all of them, because
		// showing stops at the cache size.
		assertEquals(3, zone.cachedItems.size());
		zone.loadMoreListener.onScrollEnd();
		Settle.settle();
		assertEquals(zone.cachedItems, zone.items);
		// Button 5's category returns no products, so the shown list ends up empty.
		zone.categoryBar.getChildAt(5).performClick();
		Settle.settle();
		assertTrue(zone.items.isEmpty());
	}

	/** Rule: PageLoadTask trims a longer shown list back to 8 when a pull refresh reloads. */
	@Test
	public void refreshTrimsShownItemsToEight() {
		zone.loadMoreListener.onScrollEnd();
		Settle.settle();
		assertEquals(16, zone.items.size());
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 3; i++) {
			// Down at y 0, then move and up at y 1000 with the same timestamps: a downward drag
			// that this test relies on to start a pull refresh.
			zone.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 10, i == 0 ? 0 : 1000, 0));
		}
		Settle.settle();
		assertEquals(8, zone.items.size());
	}
}
