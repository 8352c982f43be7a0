package com.jaltaren.ui;

import android.os.AsyncTask;

import com.jaltaren.model.Product;
import com.jaltaren.app.App;

class MoreGoodsTask extends AsyncTask<Integer, String, String> {

	final GoodsListFragment owner;

	MoreGoodsTask(GoodsListFragment owner) {
		this.owner = owner;
	}

	// copies the next page of cached items into the displayed list
	protected String appendNextPage(Integer... p) {
		// cachedCount is static and is taken from cachedItems only while it is 0, so later growth
		// of cachedItems goes unseen until it is reset.
		if (GoodsListFragment.cachedCount == 0) {
			GoodsListFragment.cachedCount = owner.cachedItems.size();
		}

		if (owner.items != null && owner.cachedItems != null) {
			// Copies at most pageSize items, starting at pageIndex*pageSize and
			// stopping early at cachedCount. For example, pageIndex 2 with size 6 copies cached
			// items 12 to 17.
			int scrollOffset = GoodsListFragment.pageIndex * owner.pageSize;
			int localCount = 0;
			int offset;
			for (offset = scrollOffset; (offset < GoodsListFragment.cachedCount)
					&& (localCount < owner.pageSize); offset++, localCount++) {
				owner.items.add((Product) owner.cachedItems.get(offset));
			}

			// Advances even when nothing was copied.
			GoodsListFragment.pageIndex++;
		}

		return null;
	}

	protected void finishAppend(String result) {
		if (owner.listAdapter == null) {
			owner.listAdapter = new GoodsAdapter(owner, owner.getActivity(),
					owner.items, owner.items.size(), false);
			owner.listView.getRefreshableView().setAdapter(owner.listAdapter);
			owner.listAdapter.setItemWidth(App
					.pxToDp(owner.halfWidth));
			owner.listView.getRefreshableView().addFooterView(owner.footerView);
		}
		owner.listAdapter.notifyDataSetChanged();
		cancel(true);
		super.onPostExecute(result);
	}

	protected String doInBackground(Integer... p) {
		return null;
	}

	// the shown list changes on the UI thread, just before the adapter hears of it
	protected void onPostExecute(String result) {
		appendNextPage();
		finishAppend(result);
	}

}
