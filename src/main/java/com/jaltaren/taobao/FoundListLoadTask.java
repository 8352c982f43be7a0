package com.jaltaren.taobao;

import android.os.AsyncTask;
import android.view.View;

import com.jaltaren.app.App;
import com.jaltaren.model.Banner;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one page of search results into a copy of activity.items in the background, then, on the
 * UI thread, puts it into activity.items and binds or refreshes the list.
 */
class FoundListLoadTask extends AsyncTask{

	final Ac_found_detail activity;
	private JSONObject result;
	// a copy of the shown list that the background load fills; the shown list takes it on the UI thread
	private ArrayList items;

	FoundListLoadTask(Ac_found_detail activity){
		this.activity = activity;
	}

	protected String parseFoundItems(Integer... params) {


		// pendingCount is the start offset: with 20 items already parsed, the query asks from
		// @start=20.
		String url = activity.searchUrl.replace("@keyword", URLEncoder.encode(activity.keyword)).replace("@start", Ac_found_detail.pendingCount+"");
		String responseText= App.fetchText(url);


		try {
			result = new JSONObject(responseText);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// A parse failure leaves result null, so getString throws and the catch cancels the task.
		try{
			String list = result.getString("list");
			JSONArray lists = new JSONArray(list);
			int length = lists.length();
			// Only the first page sets loadedCount; it caps how many rows a refresh keeps.
			if(Ac_found_detail.loadedCount==0)
			{
				Ac_found_detail.loadedCount = length;
			}
			for(int i=0;i<length;i++)
			{
				Banner item = new Banner();
				JSONObject obj = lists.getJSONObject(i);

				item.setTitle(obj.optString("title"));
				item.setSold(obj.optString("sold"));
				item.setPicUrl(obj.optString("pic_path"));
				item.setOriginPrice(obj.optString("price"));
				item.setNowPrice(obj.optString("price_with_rate"));
				item.setDiscount(obj.optString("discount"));
				item.setItemId(obj.optString("item_id"));	


				// the first page replaces the list, later pages append to it
				if(Ac_found_detail.pageIndex==0)
				{
					if(i<Ac_found_detail.loadedCount)
					{
						if(items.size()<(i+1))
						{
							items.add(item);
						}
						else
						{
							items.set(i, item);
						}
						if(i==Ac_found_detail.loadedCount-1)
						{
							// Drops stale rows from a longer earlier list: 30 rows with
							// loadedCount 20 removes indexes 29 down to 20.
							for(int j = items.size()-1;j>=Ac_found_detail.loadedCount;j--)
							{
								items.remove(j);
							}
						}

					}
				}
				else
				{
					items.add(item);
				}
				Ac_found_detail.pendingCount++;
			}

		}catch(Exception ex){
			// A cancelled task skips onPostExecute, so pageIndex stays put and the list is not
			// refreshed.
			this.cancel(true);

		}
		return null;
	}

	protected void showFoundResult(String result) {
		activity.items.clear();
		activity.items.addAll(items);

		if(activity.adapter==null)
		{
			// The adapter is built only once, with the first page size as perPage.
			activity.adapter = new FoundListAdapter(activity, activity, activity.items, activity.items.size());
			activity.adapter.setItemWidth(App.pxToDp(activity.padding));
			activity.refreshListView.getRefreshableView().setAdapter(activity.adapter);
			activity.refreshListView.getRefreshableView().addFooterView(activity.footerView);			
		}
		else
		{
			if(Ac_found_detail.pageIndex==0)
			{
				activity.refreshListView.onRefreshComplete();
			}

		}
		activity.adapter.notifyDataSetChanged();

		if(Ac_found_detail.pageIndex==0&&activity.progressBar.getVisibility() != View.GONE)
		{
			activity.progressBar.setVisibility(View.GONE);
		}
		// pageIndex advances only after a successful run.
		Ac_found_detail.pageIndex++;
		super.onPostExecute(result);
		this.cancel(true);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return parseFoundItems((Integer[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showFoundResult((String)result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		if(Ac_found_detail.pageIndex == 0)
		{
			activity.progressBar.setVisibility(View.VISIBLE);		
		}
		if(activity.items==null)
		{
			activity.items=new ArrayList();
		}
		items = new ArrayList(activity.items);
	}

	// A failed load still ends the pull refresh and hides the first page's progress bar.
	@Override
	protected void onCancelled() {
		activity.refreshListView.onRefreshComplete();
		activity.progressBar.setVisibility(View.GONE);
	}

}
