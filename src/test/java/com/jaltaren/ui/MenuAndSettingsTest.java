/*
 * Tests the browse menu and the settings page of MainActivity against a ShopBackend started per
 * test. click taps a view and returns the next started activity, or null, so each tap is checked
 * against exactly one launch. cell renders one grid position through the adapter's getView with no
 * recycled view and reads menu_item_desc, so it checks the adapter's data rather than what is
 * drawn on screen.
 */
package com.jaltaren.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaltaren.Settle;
import com.jaltaren.taobao.Ac_about_detail;
import com.jaltaren.taobao.Ac_guang_detail;
import com.jaltaren.taobao.MainActivity;
import com.jaltaren.taobao.R;
import com.jaltaren.taobao.TaobaoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class MenuAndSettingsTest {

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

	private static String cell(GridView grid, int position) {
		return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.menu_item_desc))
				.getText().toString();
	}

	private Intent click(int id) {
		main.findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	/** The column and grid fill, a category tap switches the grid, a cell tap opens Ac_guang_detail. */
	@Test
	public void menuFillsSwitchesAndOpensCategory() {
		main.findViewById(R.id.browseTabId).performClick();
		Settle.settle();
		// The scroll view's only child is the column of category buttons.
		LinearLayout column = (LinearLayout) ((ScrollView) main.findViewById(R.id.scrollView)).getChildAt(0);
		GridView grid = main.findViewById(R.id.menuContainer);
		assertEquals(5, column.getChildCount());
		assertEquals("男装", ((TextView) column.getChildAt(1)).getText().toString());
		// The first category's grid has 2 entries.
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("女装热卖", cell(grid, 0));
		column.getChildAt(1).performClick();
		// The grid switch is posted to the main looper, and idle runs it before the grid is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("男士上衣", cell(grid, 0));
		// An item click at position 1 opens Ac_guang_detail with that entry's name and cid "202";
		// no view is passed.
		grid.performItemClick(null, 1, 1);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(Ac_guang_detail.class.getName(), open.getComponent().getClassName());
		assertEquals("男士裤装", open.getStringExtra("name"));
		assertEquals("202", open.getStringExtra("cid"));
	}

	/** Cart, favourites and my page open TaobaoActivity; about opens and closes; update toasts; feedback logs. */
	@Test
	public void settingsButtonsReachTheirScreens() {
		main.findViewById(R.id.settingsTabId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		MoreFragment more = (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.settingsContentId);
		// The expected URLs come from the fragment's own fields, so only the wiring of each button
		// is checked, not the addresses.
		String[] urls = { more.cartUrl, more.favoritesUrl, more.myTaobaoUrl };
		int[] ids = { R.id.tab_cart, R.id.tab_favorites, R.id.tab_my_taobao };
		for (int i = 0; i < 3; i++) {
			Intent web = click(ids[i]);
			assertEquals(TaobaoActivity.class.getName(), web.getComponent().getClassName());
			assertEquals(urls[i], web.getStringExtra("url"));
		}
		Intent about = click(R.id.about_button);
		assertEquals(Ac_about_detail.class.getName(), about.getComponent().getClassName());
		// Robolectric does not start the about screen itself, so it is built from the captured
		// intent, and the close button must finish it.
		Activity a = Robolectric.buildActivity(Ac_about_detail.class, about).setup().get();
		a.findViewById(R.id.about_close).performClick();
		assertTrue(a.isFinishing());
		click(R.id.update_button);
		assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
		click(R.id.feedback_button);
		// Feedback writes a log line under the tag "FeedbackAgent" that names the calling
		// activity's class, and it must be the first line under that tag in this test.
		assertEquals("feedback conversation asked for from " + MainActivity.class.getName(),
				ShadowLog.getLogsForTag("FeedbackAgent").get(0).msg);
	}
}
