package com.jaltaren.ui;

import com.jaltaren.views.ScrollEndListener;

/**
 * Starts a new TopPageLoadTask each time the list reaches its end.
 */
class FirstPageLoadListener implements ScrollEndListener {
	final HomeFragment host;
	
	FirstPageLoadListener(HomeFragment host){
		this.host = host;
	}
	
	@Override
	public void onScrollEnd() {
	      // The lock covers only task creation, so every end event still starts a task.
	      synchronized (this) {
	           new TopPageLoadTask(this.host).execute(new Integer[] { 0 });
	           return;
	      }
	}
}
