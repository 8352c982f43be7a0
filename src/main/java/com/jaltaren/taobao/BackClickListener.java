/*
 * Handles the browser back button: plays the activity's shared scale animation on the tapped view,
 * then moves the WebView back one page if its history has one.
 */
package com.jaltaren.taobao;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener{

	final TaobaoActivity activity;
	
	BackClickListener(TaobaoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		v.startAnimation(activity.scaleInAnimation);
        if(activity.webView.canGoBack())
        {
        	activity.webView.goBack();
        }
	}

}
