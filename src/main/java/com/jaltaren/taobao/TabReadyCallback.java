/*
 * Ready callback for a home fragment created on a tab click; it starts the splash fade-out through
 * the listener's activity.
 */
package com.jaltaren.taobao;

import com.jaltaren.app.Callback;

class TabReadyCallback implements Callback {

	final TabClickListener tabListener;
	
	TabReadyCallback(TabClickListener tabListener){
		this.tabListener = tabListener;
	}
	
	@Override
	public void onComplete() {
		this.tabListener.mainActivity.splashImage.startAnimation(tabListener.mainActivity.fadeOutAnimation);
	}
}
