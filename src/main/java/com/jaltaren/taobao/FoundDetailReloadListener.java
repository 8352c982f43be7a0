/*
 * Restarts the search result list from its first page on pull to refresh.
 */
package com.jaltaren.taobao;

import com.jaltaren.views.RefreshCallback;

class FoundDetailReloadListener implements RefreshCallback{

	final Ac_found_detail activity;

	FoundDetailReloadListener(Ac_found_detail activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Zeroing the shared static counters makes the next load request start 0 and replace the
		// list instead of appending to it.
		Ac_found_detail.pageIndex = 0;
		Ac_found_detail.pendingCount = 0;
		Ac_found_detail.loadedCount = 0;

		synchronized(this)
		{
			FoundListLoadTask listLoadTask = new FoundListLoadTask(activity);
			listLoadTask.execute(new Integer[]{0});

		}
	}

}
