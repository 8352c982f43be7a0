/*
 * Loads one category page for a GoodsListFragment. onPreExecute copies the shown items into
 * pageItems, empties cachedItems and shows the progress bar. doInBackground fetches the page and
 * parses it into both lists. onPostExecute swaps pageItems into the shown list, then creates or
 * refreshes the adapter.
 */
package com.jaltaren.ui;

import android.os.AsyncTask;
import android.view.View;

import com.jaltaren.model.Product;
import com.jaltaren.app.App;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class PageLoadTask extends AsyncTask<Integer, String, String> {

	final GoodsListFragment owner;
	// a copy of the shown list that the background load fills; the shown list takes it on the UI thread
	private ArrayList pageItems;

	PageLoadTask(GoodsListFragment fragment) {
		this.owner = fragment;
	}

	/**
	 * p[0] is appended to categoryUrl as text, so 2 adds "2". Any fetch or parse failure is
	 * swallowed, leaving pageItems as copied or partly rewritten.
	 */
	protected String loadPage(Integer... p) {

		String result = App.fetchText(owner.categoryUrl + p[0]);
		JSONObject obj;
		try {
			obj = new JSONObject(result);
			JSONArray items = obj.getJSONArray("list");
			int len = items.length();
			for (int i = 0; i < len; i++) {
				JSONObject tmp = items.getJSONObject(i);
				Product item = new Product();
				item.setTitle(tmp.optString("title"));
				item.setNumIid(tmp.optString("num_iid"));
				item.setPicUrl(tmp.optString("pic_url"));
				item.setNowPrice(tmp.optString("now_price"));
				item.setOriginPrice(tmp.optString("origin_price"));
				item.setDiscount(tmp.optString("discount"));
				item.setTitle(tmp.optString("title"));

				// The first pageSize products replace the shown items by index. Every product
				// goes into cachedItems.
				if (i < owner.pageSize) {
					if (pageItems.size() < i + 1) {
						pageItems.add(item);
					} else {
						pageItems.set(i, item);
					}
				}

				owner.cachedItems.add(item);
			}
			// Trims to min(len, pageSize); for example, 10 copied items, pageSize 6 and a
			// 4-product reply leave 4.
			for (int j = pageItems.size() - 1; j >= Math.min(len, owner.pageSize); j--) {
				pageItems.remove(j);
			}
		} catch (Exception e) {
		}

		return null;
	}

	protected void showResults(String result) {
		super.onPostExecute(result);
		owner.items.clear();
		owner.items.addAll(pageItems);
		// A new adapter is made only for a non-empty list on a list view that has none. Otherwise
		// the existing adapter is notified, and any exception there is ignored.
		if (owner.items.size() > 0 && owner.listView.getRefreshableView().getAdapter() == null) {
			owner.listAdapter = new GoodsAdapter(owner, owner.getActivity(),
					owner.items, owner.items.size(), false);
			owner.listView.getRefreshableView().setAdapter(owner.listAdapter);
			// setItemWidth replaces the column count passed above, which was the item count.
			owner.listAdapter.setItemWidth(App
					.pxToDp(owner.halfWidth));
			owner.listView.getRefreshableView().addFooterView(owner.footerView);
		} else {
			try {
				owner.listAdapter.notifyDataSetChanged();
			} catch (Exception e) {
			}
		}

		if (owner.loadingBar.getVisibility() != View.GONE) {
			owner.loadingBar.setVisibility(View.GONE);
		}

		owner.listView.onRefreshComplete();
	}

	protected String doInBackground(Integer... p) {
		return loadPage(p);
	}

	protected void onPostExecute(String result) {
		showResults(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (owner.items == null) {
			owner.items = new ArrayList();
		}
		pageItems = new ArrayList(owner.items);

		if (owner.cachedItems == null) {
			owner.cachedItems = new ArrayList();
		}
		// Emptied before each load, so cachedItems holds only products of the current request.
		owner.cachedItems.clear();
		owner.loadingBar.setVisibility(View.VISIBLE);
	}

}
