/*
 * Handles pull-to-refresh on the first home page by reloading the category last chosen through
 * CategoryButtonClickListener. It does nothing without a network connection.
 */
package com.jaltaren.ui;

import com.jaltaren.app.App;
import com.jaltaren.views.RefreshCallback;

class TopRefreshListener implements RefreshCallback {
	final HomePagerAdapter pager;
	
	TopRefreshListener(HomePagerAdapter pager){
		this.pager = pager;
	}
	
	@Override
	public void onRefresh() {
	      if (App.isNetworkAvailable()) {
	           // Resets paging, then reloads the selected category.
	           HomeFragment.topPage = 1;
	           new CategoryListLoadTask(this.pager.host).execute(new Integer[] { HomeFragment.selectedCategory });
	      }
	}
}
