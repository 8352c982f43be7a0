/*
 * Robolectric tests for the in-app browser TaobaoActivity and the topic page Ac_zt_detail. Each
 * test opens the browser on PAGE, takes its WebViewClient from the shadow WebView and calls the
 * client's callbacks directly. History entries are pushed by hand with pushEntryToHistory so the
 * back and forward buttons have pages to move between.
 */
package com.jaltaren.taobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

	private static final String PAGE = "http://item.shop.example/item.htm?id=1001";
	private TaobaoActivity browser;
	private WebViewClient client;

	@Before
	public void openBrowser() {
		// failedUrl is static and outlives each activity, so it is reset before every test opens
		// the browser.
		TaobaoActivity.failedUrl = "";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaobaoActivity.class).putExtra("url", PAGE);
		browser = Robolectric.buildActivity(TaobaoActivity.class, intent).setup().get();
		client = shadowOf(browser.webView).getWebViewClient();
	}

	/** The url loads, an http link loads in place, back and forward follow history. */
	@Test
	public void browserLoadsAndFollowsHistory() {
		ShadowWebView web = shadowOf(browser.webView);
		assertEquals(PAGE, web.getLastLoadedUrl());
		web.pushEntryToHistory(PAGE);
		// true means the client handled the link itself, here by loading it in the same WebView.
		assertTrue(client.shouldOverrideUrlLoading(browser.webView, "http://shop.example/next"));
		assertEquals("http://shop.example/next", web.getLastLoadedUrl());
		web.pushEntryToHistory("http://shop.example/next");
		browser.findViewById(R.id.backTaobaoId).performClick();
		// Back moves to the pushed entry before the current one, so the url returns to PAGE.
		assertEquals(PAGE, browser.webView.getUrl());
		browser.findViewById(R.id.forwardBtnId).performClick();
		assertEquals("http://shop.example/next", browser.webView.getUrl());
	}

	/** A failed page shows the alert, closed by its one button; reloading the failed url shows it once more. */
	@Test
	public void failedPageShowsAlert() {
		client.onReceivedError(browser.webView, -2, "offline", PAGE);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(browser.getString(R.string.page_load_error), shadowOf(alert).getMessage().toString());
		assertEquals(browser.getString(R.string.dialog_close), alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the dismissal the button triggers finish before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(alert.isShowing());

		// The checks run on the same AlertDialog object, so the re-show reuses the dialog rather
		// than building a new one.
		client.onPageStarted(browser.webView, PAGE, null);
		assertTrue(alert.isShowing());
		alert.dismiss();
		client.onPageStarted(browser.webView, PAGE, null);
		assertFalse(alert.isShowing());
	}

	/** A non-http link leaves for an outside app and closes the page. */
	@Test
	public void otherSchemeLeavesForOutsideApp() {
		assertTrue(client.shouldOverrideUrlLoading(browser.webView, "tel:123"));
		// getNextStartedActivity returns the intent passed to startActivity without launching
		// anything.
		Intent outside = shadowOf(browser).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, outside.getAction());
		assertEquals("tel:123", outside.getDataString());
		assertTrue(browser.isFinishing());
	}

	/** The topic url loads, its title shows, and a link opens TaobaoActivity. */
	@Test
	public void topicPageOpensLinksInBrowser() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_zt_detail.class)
				.putExtra("zt_url", "http://shop.example/zt/1").putExtra("zt_title", "夏日专题");
		Ac_zt_detail topic = Robolectric.buildActivity(Ac_zt_detail.class, intent).setup().get();
		WebView web = (WebView) topic.findViewById(R.id.zt_detail_webview);
		assertEquals("http://shop.example/zt/1", shadowOf(web).getLastLoadedUrl());
		assertEquals("夏日专题", ((TextView) topic.findViewById(R.id.zt_detail_title_text)).getText().toString());
		// The topic client also returns true for PAGE, but opens it in a new TaobaoActivity and
		// leaves its own WebView on the topic url.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGE));
		Intent next = shadowOf(topic).getNextStartedActivity();
		assertEquals(TaobaoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(PAGE, next.getStringExtra("url"));
		assertEquals("http://shop.example/zt/1", shadowOf(web).getLastLoadedUrl());
	}
}
