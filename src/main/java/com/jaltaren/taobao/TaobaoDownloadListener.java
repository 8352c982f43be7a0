/*
 * WebView download listener bound to a TaobaoActivity. The download URL is parsed into an
 * ACTION_VIEW intent and started from that activity. The user agent, content disposition, MIME
 * type and length go unused.
 */
package com.jaltaren.taobao;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download the page starts is handed to an outside app, as TaobaoWebViewClient does with
 * non-http links. If no app handles it, the exception is ignored and the page stays.
 */
class TaobaoDownloadListener implements DownloadListener {

	final TaobaoActivity activity;

	TaobaoDownloadListener(TaobaoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// startActivity throws when no app can take the URL, and the empty catch absorbs that and
		// any other exception.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {

		}
	}

}
