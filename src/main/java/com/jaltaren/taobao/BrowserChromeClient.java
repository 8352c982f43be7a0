/*
 * Keeps the browser's back and forward button images in step with the WebView history, swapping
 * enabled and disabled drawables on each progress report.
 */
package com.jaltaren.taobao;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BrowserChromeClient extends WebChromeClient{
	final TaobaoActivity activity;
	BrowserChromeClient(TaobaoActivity activity){
		this.activity = activity;
	}


	@Override
	public void onProgressChanged(WebView view, int newProgress) {

		// This runs on every progress change, so the buttons update while a page loads, not only
		// once it is done.
		if(view.canGoBack())
		{
			activity.backButton.setImageResource(R.drawable.browser_back);
		}
		else
		{
			activity.backButton.setImageResource(R.drawable.browser_back_disabled);
		}

		if(view.canGoForward())
		{
			activity.forwardButton.setImageResource(R.drawable.browser_forward);
		}
		else
		{
			activity.forwardButton.setImageResource(R.drawable.browser_forward_disabled);
		}

		super.onProgressChanged(view, newProgress);
	}
}
