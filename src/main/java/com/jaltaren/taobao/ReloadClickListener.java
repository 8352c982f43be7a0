/*
 * Reloads the browser's current page after playing the shared scale animation on the tapped
 * button.
 */
package com.jaltaren.taobao;

import android.view.View;
import android.view.View.OnClickListener;

class ReloadClickListener implements OnClickListener{

	final TaobaoActivity activity;
	
	ReloadClickListener(TaobaoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		v.startAnimation(activity.scaleInAnimation);
		activity.webView.reload();
	}

}
