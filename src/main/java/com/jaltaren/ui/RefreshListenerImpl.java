package com.jaltaren.ui;

import com.jaltaren.app.App;
import com.jaltaren.views.RefreshCallback;

class RefreshListenerImpl implements RefreshCallback{
	final GoodsListFragment host;
	
	RefreshListenerImpl(GoodsListFragment host) {
		this.host = host;
	}
	@Override
	public void onRefresh() {
		// Without a network nothing reloads. Otherwise paging restarts after the first page for the
		// selected category.
		if ((App.isNetworkAvailable())) {
			GoodsListFragment.pageIndex = 1;
			GoodsListFragment.cachedCount = 0;
			new PageLoadTask(this.host).execute(new Integer[] { GoodsListFragment.selectedCategory });
		}
	}
}
