/*
 * Drives the WebView of Ac_zt_detail. The progress bar shows when a page starts and hides when it
 * finishes, and every link followed opens in a new TaobaoActivity instead of this view.
 */
package com.jaltaren.taobao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ZtWebViewClient  extends WebViewClient{

	final Ac_zt_detail activity;
	
	ZtWebViewClient(Ac_zt_detail activity){
		this.activity=activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		 
		    activity.progressBar.setVisibility(View.GONE);
		    super.onPageFinished(view, url);
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Intent intent = new Intent(activity,TaobaoActivity.class);

		intent.putExtra("url", url);
		activity.startActivity(intent);
		// Returning true stops this WebView from loading the URL itself.
		return true;
	}

}
