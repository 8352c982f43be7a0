/*
 * Loads the next page of search results when the list is scrolled to its end, by starting a new
 * FoundListLoadTask.
 */
package com.jaltaren.taobao;

import com.jaltaren.views.ScrollEndListener;

class FoundDetailRefreshListener implements ScrollEndListener{

	final Ac_found_detail activity;

	FoundDetailRefreshListener(Ac_found_detail activity){
		this.activity = activity;
	}

	@Override
	public void onScrollEnd() {
		synchronized(this)
		{
			FoundListLoadTask listLoadTask = new FoundListLoadTask(activity);
			listLoadTask.execute(new Integer[]{0});

		}
	}

}
