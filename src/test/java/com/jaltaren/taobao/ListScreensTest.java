/*
 * Robolectric tests for the search screen Ac_found_detail and the category screen Ac_guang_detail,
 * against a ShopBackend restarted for each test with MainActivity set up first. Helpers send a
 * pull gesture, check a page-then-refresh round, and tap a first item through the list's adapter.
 * The tests check item counts, static page counters, started intents, and the hidden header and
 * progress bar after failures.
 */
package com.jaltaren.taobao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.jaltaren.Settle;
import com.jaltaren.model.Banner;
import com.jaltaren.views.PullToRefreshListView;
import com.jaltaren.views.ScrollEndListener;

import java.net.ServerSocket;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopbackend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

	private ShopBackend backend;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		backend = ShopBackend.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static Ac_found_detail found(Intent intent) {
		return Robolectric.buildActivity(Ac_found_detail.class, intent).setup().get();
	}

	private static Ac_guang_detail guang(String cid) {
		return Robolectric.buildActivity(Ac_guang_detail.class,
				new Intent().putExtra("cid", cid).putExtra("name", "n")).setup().get();
	}

	/**
	 * Down at y 0, move to y 1000, up at y 1000. With the list at its top, 1000px of travel passes
	 * the touch slop and gives a header offset of 500. That passes any header shorter than 500px,
	 * so the release starts a refresh.
	 */
	static void pull(View list) {
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 3; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 10, i == 0 ? 0 : 1000, 0));
		}
	}

	/**
	 * From a first page of first items, a scroll end shows both pages only once its load is back on the UI
	 * thread, and a pull refresh brings the list back to the first page.
	 */
	private static void pageThenRefresh(List items, ScrollEndListener more, View list, int first, int both)
			throws InterruptedException {
		assertEquals(first, items.size());
		more.onScrollEnd();
		// awaitBackground lets the fetch finish without running what it posts, so the unchanged
		// size shows the list is not touched off the UI thread.
		Settle.awaitBackground();
		assertEquals(first, items.size());
		Settle.settle();
		assertEquals(both, items.size());
		// The pull is released past the threshold, so the refresh reloads page one and the size
		// drops back to first.
		pull(list);
		Settle.settle();
		assertEquals(first, items.size());
	}

	/** Taps the first item of a list screen's first row. */
	private static void clickFirstItem(View refreshView) {
		ListView list = ((PullToRefreshListView) refreshView).getRefreshableView();
		// getView with a null convertView builds a fresh row whose first cell holds the item view
		// that takes the click.
		ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
		((ViewGroup) row.getChildAt(0)).getChildAt(0).performClick();
	}

	/** An empty box only drops focus; a keyword starts Ac_found_detail, which lists the matches and opens one. */
	@Test
	public void searchListsMatchesAndOpensItem() {
		main.findViewById(R.id.browseTabId).performClick();
		Settle.settle();
		EditText box = main.findViewById(R.id.searchInput);
		// Focus is taken first so the empty search can be seen to drop it.
		assertTrue(box.requestFocus());
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertFalse(box.hasFocus());
		assertNull(shadowOf(main).getNextStartedActivity());
		box.setText("连衣裙");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent search = shadowOf(main).getNextStartedActivity();
		assertEquals(Ac_found_detail.class.getName(), search.getComponent().getClassName());
		assertEquals("连衣裙", search.getStringExtra("keyword"));
		Ac_found_detail a = found(search);
		Settle.settle();
		assertEquals(5, a.items.size());
		clickFirstItem(a.findViewById(R.id.found_pull_to_refresh_listview));
		Intent item = shadowOf(a).getNextStartedActivity();
		assertEquals(TaobaoActivity.class.getName(), item.getComponent().getClassName());
		// The expected url is the first item's id between MainActivity's static prefix and suffix.
		assertEquals(MainActivity.itemUrlPrefix + ((Banner) a.items.get(0)).getItemId() + MainActivity.itemUrlSuffix,
				item.getStringExtra("url"));
	}

	/**
	 * First page of 20, the next page on scroll end once the load is back on the UI thread, a pull
	 * refresh replaces the list, an item opens the detail with now@origin@discount, close finishes; a second
	 * list then shows its own first page.
	 */
	@Test
	public void categoryListPagesRefreshesAndCloses() throws Exception {
		Ac_guang_detail a = guang("101");
		Settle.settle();
		// Category 101 gives 20 items on page one and 26 once page two is added.
		pageThenRefresh(a.items, a.scrollListener, a.refreshListView, 20, 26);
		clickFirstItem(a.findViewById(R.id.guang_pull_to_refresh_listview));
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("19.90@60.00@3.3", detail.getStringExtra("price"));
		a.findViewById(R.id.guang_detail_close).performClick();
		assertTrue(a.isFinishing());

		Ac_guang_detail b = guang("102");
		Settle.settle();
		// Category 102 has only 2 items, and its progress bar is hidden once they load.
		assertEquals(2, b.items.size());
		assertEquals(View.GONE, b.progressBar.getVisibility());
	}

	/**
	 * Rule: FoundListLoadTask changes the shown list only on the UI thread, and trims a longer old list when a
	 * pull refresh reloads the first page.
	 */
	@Test
	public void foundRefreshTrimsLongerList() throws Exception {
		Ac_found_detail a = found(new Intent().putExtra("keyword", "女"));
		Settle.settle();
		// This keyword gives 20 then 24 items, and the refresh must cut the list back to 20.
		pageThenRefresh(a.items, a.scrollListener, a.refreshListView, 20, 24);
	}

	/**
	 * Rule: a failed fetch cancels FoundListLoadTask and GuangListLoadTask: lists and page counters stay, and
	 * a failed pull refresh still ends with the header and progress bar hidden.
	 */
	@Test
	public void failedFetchKeepsListsAndCounters() throws Exception {
		Ac_found_detail f = found(new Intent().putExtra("keyword", "连衣裙"));
		Ac_guang_detail g = guang("101");
		Settle.settle();
		// Binding port 0 takes a free port, and the try block closes it, so http.proxyPort then
		// names a port with no listener for the fetches that follow.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		// Both screens now try their next page, which fails.
		f.scrollListener.onScrollEnd();
		g.scrollListener.onScrollEnd();
		Settle.settle();
		assertEquals(5, f.items.size());
		// The counters stay at 1, the page that had loaded.
		assertEquals(1, Ac_found_detail.pageIndex);
		assertEquals(20, g.items.size());
		assertEquals(1, Ac_guang_detail.pageCounter);
		for (PullToRefreshListView list : new PullToRefreshListView[] { f.refreshListView, g.refreshListView }) {
			pull(list);
			Settle.settle();
			// Child 0 of a PullToRefreshListView is its header, added before the list.
			assertEquals(View.GONE, list.getChildAt(0).getVisibility());
		}
		assertEquals(View.GONE, f.progressBar.getVisibility());
		assertEquals(View.GONE, g.progressBar.getVisibility());
		assertEquals(5, f.items.size());
	}
}
