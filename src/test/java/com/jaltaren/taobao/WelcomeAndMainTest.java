/*
 * Tests the first-run welcome choice and MainActivity's tabs, pager title and back key against a
 * ShopBackend started per test. setUp and tearDown reset MainActivity's static flags and start and
 * stop the backend, so a back press in one test cannot change the next test's result. startMain
 * builds MainActivity, settles pending work and keeps the instance in main for the test body.
 */
package com.jaltaren.taobao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jaltaren.Settle;
import com.jaltaren.ui.HomeFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopbackend.ShopBackend;

@RunWith(RobolectricTestRunner.class)
public class WelcomeAndMainTest {

	private ShopBackend backend;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		MainActivity.backPressed = false;
		MainActivity.exitWindowExpired = false;
		backend = ShopBackend.start();
	}

	@After
	public void tearDown() {
		MainActivity.backPressed = false;
		backend.stop();
	}

	private MainActivity startMain() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Settle.settle();
		return main;
	}

	/** The left half stores isfirst false, sends sex=man with the cookie, opens MainActivity; a second launch goes straight on. */
	@Test
	public void firstRunChoiceThenStraightOn() {
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		welcome.findViewById(R.id.leftSelectId).performClick();
		// The lookup defaults to true, so this passes only if the chooser really wrote
		// isfirst=false to the "welcome" preferences.
		assertFalse(welcome.getSharedPreferences("welcome", 0).getBoolean("isfirst", true));
		assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		assertTrue(welcome.isFinishing());
		// The choice reaches the backend asynchronously, so pending work is settled before
		// submissions() is read.
		Settle.settle();
		Map<String, String> sent = backend.submissions().get(0);
		assertEquals("man", sent.get("sex"));
		// The cookie is "channel_" followed by the app_channel string resource.
		assertEquals("channel_" + welcome.getString(R.string.app_channel), sent.get("appCookie"));

		// The preferences persist in the same application, so a second welcome skips the chooser,
		// forwards and finishes, and sends no second submission.
		Activity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Intent next = shadowOf(again).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(again.isFinishing());
		assertEquals(1, backend.submissions().size());
	}

	/**
	 * Five tabs and the home fragment, the title follows the pager, a first back press toasts and arms
	 * the timer; a second start keeps one set of item link parameters.
	 */
	@Test
	public void mainScreen() {
		startMain();
		// itemUrlSuffix is static, and splitting it on "&app_version=" with limit -1 gives exactly
		// 2 pieces only if the marker occurs once, so a second start must not append the
		// parameters again.
		startMain();
		assertEquals(2, MainActivity.itemUrlSuffix.split("&app_version=", -1).length);
		for (int id : new int[] { R.id.homeTabId, R.id.browseTabId, R.id.zoneTabId, R.id.settingsTabId, R.id.alarmTabId })
			assertNotNull(main.findViewById(id));
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("jkj") instanceof HomeFragment);
		TextView title = (TextView) main.findViewById(R.id.titleTextId);
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
		pager.setCurrentItem(1);
		// The title follows the pager: page 1 shows home_other_page_title and page 0 shows
		// home_page_title.
		assertEquals(main.getString(R.string.home_other_page_title), title.getText().toString());
		pager.setCurrentItem(0);
		assertEquals(main.getString(R.string.home_page_title), title.getText().toString());

		// A single back press only arms the exit: a toast appears, backPressed becomes true, and
		// the activity keeps running.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.exit_press_again), ShadowToast.getTextOfLatestToast());
		assertTrue(MainActivity.backPressed);
		assertFalse(main.isFinishing());
	}

	/** Each tab shows only its page and adds its fragment once. */
	@Test
	public void tabsSwitchPages() {
		startMain();
		int[] tabs = { R.id.homeTabId, R.id.browseTabId, R.id.zoneTabId, R.id.settingsTabId };
		int[] pages = { R.id.homeContentId, R.id.browseContentId, R.id.zoneContentId, R.id.settingsContentId };
		String[] tags = { "jkj", "guang", "czg", "set" };
		// A second round revisits every tab, and each page container must still hold exactly one
		// child, so re-adding a fragment on revisit would fail.
		for (int round = 0; round < 2; round++) {
			for (int t = 0; t < tabs.length; t++) {
				main.findViewById(tabs[t]).performClick();
				Settle.settle();
				for (int p = 0; p < tabs.length; p++)
					assertEquals(p == t ? View.VISIBLE : View.GONE, main.findViewById(pages[p]).getVisibility());
				assertEquals(1, ((android.view.ViewGroup) main.findViewById(pages[t])).getChildCount());
				assertNotNull(main.getSupportFragmentManager().findFragmentByTag(tags[t]));
			}
		}
	}
}
