/*
 * Page client for TaobaoActivity's web view. It shows the loading bar while a page loads and
 * replaces a failed page with an empty one plus the error dialog. It keeps http and https links
 * inside the view and hands other schemes to the system. The failing URL is kept in
 * TaobaoActivity.failedUrl, so restarting that same URL clears the view, resets the field and
 * shows the dialog again.
 */
package com.jaltaren.taobao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TaobaoWebViewClient extends WebViewClient {

	final TaobaoActivity taobaoActivity;
	
	TaobaoWebViewClient(TaobaoActivity taobaoActivity){
		this.taobaoActivity = taobaoActivity;
	}
	
	@Override
    public void onPageFinished(WebView view, String url) {
        this.taobaoActivity.loadingBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.taobaoActivity.loadingBar.setVisibility(View.VISIBLE);

        if (url.equals(TaobaoActivity.failedUrl)){
            view.clearView();
            TaobaoActivity.failedUrl = "";
            this.taobaoActivity.showDialog(3);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        TaobaoActivity.failedUrl = failingUrl;
        view.loadData("", "", "");
        this.taobaoActivity.showDialog(3);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        
        if (!(uri.getScheme().equals("http") || uri.getScheme().equals("https"))) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // Other schemes go out as ACTION_VIEW and close this screen; if starting them
                // throws, the exception is swallowed and the screen stays.
                this.taobaoActivity.startActivity(intent);
                this.taobaoActivity.finish();
            } catch (Exception e) {

            }
        } else {
            view.loadUrl(url);
        }

        return true;
    }
}
