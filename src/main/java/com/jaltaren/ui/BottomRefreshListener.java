/*
 * On pull-to-refresh of the second home page, resets bottomPage to 1 and starts a TomorrowLoadTask
 * with argument 1, but only when the network is available.
 */
package com.jaltaren.ui;

import com.jaltaren.app.App;
import com.jaltaren.views.RefreshCallback;

class BottomRefreshListener implements RefreshCallback {
	final HomePagerAdapter pager;
	
	BottomRefreshListener(HomePagerAdapter pager){
		this.pager = pager;
	}
	
	@Override
	public void onRefresh() {
	      if (App.isNetworkAvailable()) {
	           HomeFragment.bottomPage = 1;
	           new TomorrowLoadTask(this.pager.host).execute(new Integer[] { 1 });
	      }
	}
}
