/*
 * Runs one page load for the category screen as an AsyncTask. onPreExecute copies the shown items,
 * doInBackground fetches and parses JSON into the copy, and onPostExecute swaps the copy into
 * activity.items. The static Ac_guang_detail.pageCounter, shared with the reload listener, sets
 * the request offset and decides whether page 0 replaces the list or later pages append. It rises
 * by one after each successful load.
 */
package com.jaltaren.taobao;

import android.os.AsyncTask;
import android.view.View;

import com.jaltaren.app.App;
import com.jaltaren.model.Category;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one page of a category listing into a copy of activity.items, then, on the UI thread,
 * puts it into activity.items and binds or refreshes the list.
 */
class GuangListLoadTask extends AsyncTask {

	final Ac_guang_detail activity;
	private JSONObject result;
	// a copy of the shown list that the background load fills; the shown list takes it on the UI thread
	private ArrayList items;

	GuangListLoadTask(Ac_guang_detail activity){
		this.activity = activity;
	}

	protected String parseGuangItems(Integer... params) {

		// The offset is pages loaded times pageSize; with pageSize 20 and pageCounter 2, @start
		// becomes 40.
		String url = activity.url.replace("@cid", activity.cid).replace("@start", Ac_guang_detail.pageCounter*activity.pageSize+"");
		String responseText= App.fetchText(url);


		try {
			// A bad response is only logged here; result then stays null, so the getString below
			// throws and the task is cancelled.
			result = new JSONObject(responseText);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try{
			// The list value is read as text and parsed again as an array; a missing key throws
			// and cancels the task.
			String list = result.getString("list");
			JSONArray lists = new JSONArray(list);
			int length = lists.length();			
			for(int i=0;i<length;i++)
			{
				Category category = new Category();
				JSONObject obj = lists.getJSONObject(i);

				// Each field is set only when its key is present, so absent keys keep the
				// Category's defaults.
				if(obj.has("title"))
				category.setTitle(obj.optString("title"));
				if(obj.has("pic_path"))
				category.setPicUrl(obj.optString("pic_path"));
				if(obj.has("price_with_rate"))
					category.setNowPrice(obj.optString("price_with_rate"));
				if(obj.has("price"))
					category.setOriginPrice(obj.optString("price"));
				if(obj.has("item_id"))
					category.setItemId(obj.optString("item_id"));
				if(obj.has("sold"))
					category.setSold(obj.optString("sold"));
				if(obj.has("discount"))
					category.setDiscount(obj.optString("discount"));
				// item_id fills both itemId and id; the click listener reads getId.
				if(obj.has("item_id"))
					category.setId(obj.optString("item_id"));


				// the first page replaces the list, later pages append to it
				if(Ac_guang_detail.pageCounter==0)
				{
					// On page 0 the first pageSize entries overwrite the copy in place and extend
					// it when it is shorter; entries past pageSize are ignored. With pageSize 20
					// and an old list of 60, slots 0 to 19 are replaced.
					if(i<activity.pageSize)
					{
						if(items.size()<(i+1))
						{
							items.add(category);
						}
						else
						{
							items.set(i, category);
						}
						if(i==activity.pageSize-1)
						{
							// Once slot pageSize-1 is written, entries past pageSize are removed
							// from the end down, so the 60 shrink to 20.
							for(int j = items.size()-1;j>=activity.pageSize;j--)
							{
								items.remove(j);
							}
						}
					}
				}
				else
				{
					items.add(category);
				}
			}

		}catch(Exception ex){
			// cancel(true) makes onCancelled run instead of onPostExecute, so the shown list and
			// pageCounter stay unchanged.
			this.cancel(true);
		}
		return null;
	}

	/**
	 * Clearing and refilling keeps the same list object that the adapter was built on.
	 */
	protected void showGuangResult(String result) {
		activity.items.clear();
		activity.items.addAll(items);
		if(activity.adapter==null)
		{
			// The first result creates the adapter with a page size equal to the number of items
			// loaded and an item width from columnWidth.
			activity.adapter = new GuangListAdapter(activity, activity, activity.items, activity.items.size());
			activity.adapter.setItemWidth(App.pxToDp(activity.columnWidth));
			activity.refreshListView.getRefreshableView().setAdapter(activity.adapter);	
			activity.refreshListView.getRefreshableView().addFooterView(activity.footerView);
		}
		else
		{
			if(Ac_guang_detail.pageCounter==0)
			{
				// Only a page 0 reload ends the pull refresh; appended pages leave it alone.
				activity.refreshListView.onRefreshComplete();
			}

		}
		if(Ac_guang_detail.pageCounter==0&&activity.progressBar.getVisibility() != View.GONE)
		{
			activity.progressBar.setVisibility(View.GONE);
		}
		activity.adapter.notifyDataSetChanged();
		// Advancing after the UI update makes the next scroll-end load ask for the following page.
		Ac_guang_detail.pageCounter++;
		super.onPostExecute(result);
		this.cancel(true);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return parseGuangItems((Integer[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showGuangResult((String)result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The copy is taken before the background parse writes to it, so that parse never touches
		// the list the adapter shows.
		items = new ArrayList(activity.items);
		if(Ac_guang_detail.pageCounter==0)
		{
			if(activity.progressBar!=null)
			{
				activity.progressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	// A failed load still ends the pull refresh and hides the first page's progress bar.
	@Override
	protected void onCancelled() {
		activity.refreshListView.onRefreshComplete();
		activity.progressBar.setVisibility(View.GONE);
	}

}
