package com.jaltaren.taobao;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Syncs the back and forward icons with the WebView history on every progress tick.
 */
class BrowserChromeClient extends WebChromeClient{
	final TaobaoActivity activity;
	BrowserChromeClient(TaobaoActivity activity){
		this.activity = activity;
	}


	@Override
	public void onProgressChanged(WebView view, int newProgress) {

		if(view.canGoBack())
		{
			activity.backButton.setImageResource(2130837612);
		}
		else
		{
			activity.backButton.setImageResource(2130837613);
		}

		if(view.canGoForward())
		{
			activity.forwardButton.setImageResource(2130837615);
		}
		else
		{
			activity.forwardButton.setImageResource(2130837616);
		}

		super.onProgressChanged(view, newProgress);
	}
}
