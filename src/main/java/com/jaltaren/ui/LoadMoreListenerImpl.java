/*
 * Starts a new MoreGoodsTask for the host fragment each time the list reports scrolling to its
 * end.
 */
package com.jaltaren.ui;

import com.jaltaren.views.ScrollEndListener;

class LoadMoreListenerImpl implements ScrollEndListener{

	final GoodsListFragment host;
	
	LoadMoreListenerImpl(GoodsListFragment host) {
		this.host = host;
	}
	@Override
	public void onScrollEnd() {
		synchronized(this){
			new MoreGoodsTask(this.host).execute(new Integer[] { 0 });
		}
	}
}
