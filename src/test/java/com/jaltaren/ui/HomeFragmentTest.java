/*
 * Tests HomeFragment's two paged lists, the top list and the bottom list on the pager's second
 * page, against a ShopBackend started per test. The static topPage, bottomPage and
 * selectedCategory are reset first because they outlive a fragment instance and choose what gets
 * loaded. Each list keeps two collections: all*Items holds the whole last reply, and *Items holds
 * the shown rows, which grow by 9 on each scroll end. Loads change the shown list only in their
 * UI-thread step, and the tests separate that step with awaitBackground then settle.
 */
package com.jaltaren.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltaren.Settle;
import com.jaltaren.app.App;
import com.jaltaren.app.DisplayUtil;
import com.jaltaren.model.Product;
import com.jaltaren.taobao.GoodsDetailActivity;
import com.jaltaren.taobao.MainActivity;
import com.jaltaren.taobao.R;
import com.jaltaren.taobao.TaobaoActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

	private ShopBackend backend;
	private MainActivity main;
	private HomeFragment home;

	@Before
	public void setUp() throws Exception {
		HomeFragment.topPage = 1;
		HomeFragment.bottomPage = 1;
		HomeFragment.selectedCategory = 0;
		backend = ShopBackend.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("jkj");
		Settle.settle();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static String id(Object product) {
		return ((Product) product).getNumIid();
	}

	/**
	 * A row is a group of cells and each cell's first child is the clickable view, so (0, 0) is
	 * the first product and (0, 1) the second.
	 */
	private static View cell(ListView list, int row, int column) {
		return ((ViewGroup) ((ViewGroup) list.getChildAt(row)).getChildAt(column)).getChildAt(0);
	}

	/**
	 * The top list fills for cid 0, a category tab reloads for its index, a scroll end adds 9 more, a
	 * tap opens detail or the item page; the shown list changes only once each load is back on the UI thread.
	 */
	@Test
	public void topList() throws Exception {
		assertEquals(9, home.topItems.size());
		assertEquals(28, home.allTopItems.size());
		assertEquals("1001", id(home.topItems.get(0)));
		ListView list = home.topList.getRefreshableView();
		cell(list, 0, 0).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1001", detail.getStringExtra("id"));
		assertEquals("韩版修身连衣裙女", detail.getStringExtra("title"));
		assertEquals("韩版修身连衣裙女", detail.getStringExtra("name"));
		assertEquals("19.90@60.00@3.3", detail.getStringExtra("price"));
		// The picture URL ends in a size suffix built from DisplayUtil.dpi; for example, dpi 240
		// gives "_240x240.jpg".
		assertTrue(detail.getStringExtra("pic_url").endsWith("_" + DisplayUtil.dpi + "x" + DisplayUtil.dpi + ".jpg"));

		// With clickParams set to "1", the tap on the second cell (1002) opens the item page URL
		// rather than goods detail.
		MainActivity.clickParams = "1";
		cell(list, 0, 1).performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(TaobaoActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(MainActivity.itemUrlPrefix + "1002" + MainActivity.itemUrlSuffix, page.getStringExtra("url"));

		home.topScrollListener.onScrollEnd();
		Settle.awaitBackground();
		assertEquals(9, home.topItems.size());
		Settle.settle();
		assertEquals(18, home.topItems.size());
		assertEquals(home.allTopItems.subList(0, 18), home.topItems);
		// ListView counts its header and footer views too, so it reports one more row than the
		// adapter.
		assertEquals(home.topAdapter.getCount() + 1, list.getCount());

		// Tab 1 reloads for category index 1, whose reply of 3 products is short enough to show in
		// full.
		home.tabContainer.getChildAt(1).performClick();
		Settle.awaitBackground();
		assertEquals(18, home.topItems.size());
		Settle.settle();
		assertEquals(1, HomeFragment.selectedCategory);
		assertEquals(3, home.topItems.size());
		assertEquals(3, home.allTopItems.size());
		assertEquals("1029", id(home.topItems.get(0)));
		// The first cell is redrawn with the new first product's name, which shows the adapter was
		// refreshed and not just the list.
		assertEquals("纯棉男士T恤", ((TextView) cell(list, 0, 0).findViewById(R.id.item_goods_name)).getText().toString());
	}

	/**
	 * The bottom list fills, pages on scroll end and reloads its first page, each shown once the load is
	 * back on the UI thread; a tap gives the not-open toast, the toggle flips the pager.
	 */
	@Test
	public void bottomList() throws Exception {
		View toggle = main.findViewById(R.id.leftImgBtn);
		// The toggle moves the pager to page 1, and the bottom list's first page loads on the
		// following settle.
		toggle.performClick();
		assertEquals(1, home.viewPager.getCurrentItem());
		Settle.settle();
		assertEquals(9, home.bottomItems.size());
		assertEquals(18, home.allBottomItems.size());
		home.bottomScrollListener.onScrollEnd();
		Settle.awaitBackground();
		assertEquals(9, home.bottomItems.size());
		Settle.settle();
		assertEquals(18, home.bottomItems.size());
		// Executing TomorrowLoadTask with 0 reloads the first page: the shown list drops from 18
		// back to 9 only in the UI step.
		new TomorrowLoadTask(home).execute(0);
		Settle.awaitBackground();
		assertEquals(18, home.bottomItems.size());
		Settle.settle();
		assertEquals(9, home.bottomItems.size());
		cell(home.bottomList.getRefreshableView(), 0, 0).performClick();
		assertEquals(main.getString(R.string.not_open), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		toggle.performClick();
		assertEquals(0, home.viewPager.getCurrentItem());
	}

	/** Rule: a failed fetch (404, backend stopped) answers "" and the top and bottom list tasks leave their lists as they were. */
	@Test
	public void failedFetchKeepsLists() throws Exception {
		// fetchText answers "" for a 404 instead of throwing.
		assertEquals("", App.fetchText("http://api.example/app/view/none.php"));
		main.findViewById(R.id.leftImgBtn).performClick();
		Settle.settle();
		// Copies are compared, so a task that changed the lists in place would show up as a
		// difference.
		List top = new ArrayList(home.topItems);
		List bottom = new ArrayList(home.bottomItems);
		// With the backend stopped, both the tab reload and the bottom reload get "" and must
		// leave their lists as they were.
		backend.stop();
		assertEquals("", App.fetchText("http://api.example/app/view/list_api.php?cid=0"));
		home.tabContainer.getChildAt(1).performClick();
		new TomorrowLoadTask(home).execute(0);
		Settle.settle();
		assertEquals(top, home.topItems);
		assertEquals(bottom, home.bottomItems);
	}

	/** Rule: the parsers show at most 9, keep every item in all*Items, trim a longer old shown list and empty it on an empty reply. */
	@Test
	public void parsersCapAndKeep() throws Exception {
		JSONArray items = new JSONArray();
		for (int i = 0; i < 12; i++)
			items.put(new JSONObject().put("num_iid", "n" + i));
		// "list" holds the JSON array as a string, which is the form the parsers read.
		JSONObject json = new JSONObject().put("list", items.toString());
		HomeFragment fragment = new HomeFragment();
		fragment.topItems = new ArrayList();
		fragment.allTopItems = new ArrayList();
		fragment.bottomItems = new ArrayList();
		fragment.allBottomItems = new ArrayList();
		// Eleven old shown items, more than the cap of 9, prove that a parse trims the shown list
		// and does not only append.
		for (int i = 0; i < 11; i++) {
			fragment.topItems.add(new Product());
			fragment.bottomItems.add(new Product());
		}
		fragment.parseTopItems(json);
		fragment.parseBottomItems(json);
		for (List shown : new List[] { fragment.topItems, fragment.bottomItems }) {
			assertEquals(9, shown.size());
			// Of 12 reply items, the shown list keeps n0 to n8, so index 8 is "n8", while
			// all*Items keeps all 12 ending in "n11".
			assertEquals("n8", id(shown.get(8)));
		}
		for (List all : new List[] { fragment.allTopItems, fragment.allBottomItems }) {
			assertEquals(12, all.size());
			assertEquals("n11", id(all.get(11)));
		}
		// An empty "[]" reply empties both shown lists.
		JSONObject empty = new JSONObject().put("list", "[]");
		fragment.parseTopItems(empty);
		fragment.parseBottomItems(empty);
		assertTrue(fragment.topItems.isEmpty());
		assertTrue(fragment.bottomItems.isEmpty());
	}
}
