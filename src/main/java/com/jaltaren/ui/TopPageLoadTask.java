/*
 * AsyncTask that shows the next page of the home fragment's top list, the counterpart of
 * BottomPageLoadTask. doInBackground returns null at once. onPostExecute, on the UI thread, copies
 * up to topPageSize items from allTopItems into topItems and bumps the static topPage. It then
 * builds and attaches the top adapter on first use, marks the footer and refreshes the list.
 */
package com.jaltaren.ui;

import android.os.AsyncTask;

import com.jaltaren.app.App;
import com.jaltaren.taobao.R;

/**
 * Pages the top list by copying from allTopItems into topItems. Nothing is fetched over the
 * network.
 */
class TopPageLoadTask extends AsyncTask<Integer, Integer, String> {
	final HomeFragment host;
	TopPageLoadTask(HomeFragment host) {
		this.host = host;
	}

	@Override
	protected void onPostExecute(String result) {
		// The shown list changes on the UI thread, just before the adapter hears of it.
		this.loadNextPage();
		if(this.host.topAdapter == null){
			// Passing true sets clickable and sizes images from topItemWidth. The limit is the
			// size of topItems after the first copy.
			this.host.topAdapter = new HomeGoodsAdapter(this.host, this.host.getActivity(), this.host.topItems, this.host.topItems.size(), true);
			this.host.topList.getRefreshableView().setAdapter(this.host.topAdapter);
			this.host.topAdapter.setItemWidth(App.pxToDp(this.host.topItemSize));
			this.host.topList.getRefreshableView().addFooterView(this.host.topFooterView);
		}
		// The footer switches to all_loaded once every item has been copied.
		if (this.host.topItems.size() == this.host.allTopItems.size()) {
			this.host.topFooterText.setText(R.string.all_loaded);
		}
		this.host.topAdapter.notifyDataSetChanged();
		this.cancel(true);
		super.onPostExecute(result);
	}
	protected String loadNextPage(Integer... params){
		// If either list is null, nothing is copied and topPage stays where it was.
		if(this.host.topItems != null && this.host.allTopItems != null){
			// Start is page times topPageSize. Page 2 with size 10 copies items 20–29, or fewer
			// at the end.
			int index = this.host.topPage * this.host.topPageSize;
			int i = 0;
			for(; index < this.host.allTopItems.size() && i < this.host.topPageSize ; index++, i++){
				this.host.topItems.add(this.host.allTopItems.get(index));
			}
			// The page advances even when no item was copied.
			HomeFragment.topPage += 1;
		}
		
		return null;
	}
	@Override
	protected String doInBackground(Integer... params) {
		return null;
	}
}
