package com.jaltaren.ui;

import com.jaltaren.views.ScrollEndListener;

/**
 * Starts a new BottomPageLoadTask each time the list reaches its end.
 */
class SecondPageLoadListener implements ScrollEndListener {
	final HomeFragment host;
	
	SecondPageLoadListener(HomeFragment host){
		this.host = host;
	}
	
	@Override
	public void onScrollEnd() {
	      // The lock covers only task creation, so every end event still starts a task.
	      synchronized (this) {
	           new BottomPageLoadTask(this.host).execute(new Integer[] { 0 });
	           return;
	      }
	}
}
