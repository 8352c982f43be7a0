/*
 * AsyncTask that shows the next page of the home fragment's bottom list. doInBackground returns
 * null at once, so all the work runs in onPostExecute on the UI thread. loadNextPage appends up to
 * bottomPageSize items from allBottomItems and bumps the static bottomPage. The footer is then
 * checked, the adapter is built on first use, and notifyDataSetChanged redraws the list. Each
 * execute moves one page, so the order of executes is the order pages appear.
 */
package com.jaltaren.ui;

import android.os.AsyncTask;

import com.jaltaren.app.App;
import com.jaltaren.taobao.R;

/**
 * Bottom-list pager: copies the next page of allBottomItems into bottomItems without fetching
 * anything.
 */
class BottomPageLoadTask extends AsyncTask<Integer, Integer, String> {
	final HomeFragment host;
	BottomPageLoadTask(HomeFragment host) {
		this.host = host;
	}

	// can use UI thread here
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	@Override
	protected void onPostExecute(String result) {
		// The shown list changes on the UI thread, just before the adapter hears of it.
		this.loadNextPage();
		// The footer switches to all_loaded once every item has been copied.
		if (this.host.bottomItems.size() == this.host.allBottomItems.size()) {
			this.host.bottomFooterText.setText(R.string.all_loaded);
		}
		// The adapter is created here only if TomorrowLoadTask has not already made one.
		if(this.host.bottomAdapter == null){
			// The adapter's limit is the size of bottomItems right after the first copy. Passing
			// false makes clickable false and sizes images from bottomItemWidth.
			this.host.bottomAdapter = new HomeGoodsAdapter(this.host, this.host.getActivity(), this.host.bottomItems, this.host.bottomItems.size(), false);
			this.host.bottomList.getRefreshableView().setAdapter(this.host.bottomAdapter);
			this.host.bottomAdapter.setItemWidth(App.pxToDp(this.host.bottomItemSize));
			this.host.bottomList.getRefreshableView().addFooterView(this.host.bottomFooterView);
		}
		this.host.bottomAdapter.notifyDataSetChanged();
		
		this.cancel(true);
		super.onPostExecute(result);
	}
	protected String loadNextPage(Integer... params){
		// If either list is null, nothing is copied and bottomPage stays where it was.
		if(this.host.bottomItems != null && this.host.allBottomItems != null){
			// Start is page times bottomPageSize. Page 1 with size 10 copies items 10–19, or fewer at
			// the end.
			int index = this.host.bottomPage * this.host.bottomPageSize;
			int i = 0;
			for(; index < this.host.allBottomItems.size() && i < this.host.bottomPageSize ; index++, i++){
				this.host.bottomItems.add(this.host.allBottomItems.get(index));
			}
			// The page advances even when no item was copied.
			HomeFragment.bottomPage += 1;
		}
		
		return null;
	}
	@Override
	protected String doInBackground(Integer... params) {
		return null;
	}
}
