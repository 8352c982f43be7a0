/*
 * Handles the browser forward button: animates the tapped view, then moves the WebView forward one
 * page when its history has one.
 */
package com.jaltaren.taobao;

import android.view.View;
import android.view.View.OnClickListener;

class ForwardClickListener implements OnClickListener{

	final TaobaoActivity activity;

	ForwardClickListener(TaobaoActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		v.startAnimation(activity.scaleInAnimation);
		if(activity.webView.canGoForward())
		{
			activity.webView.goForward();
		}
	}

}
