/*
 * Loads the bottom goods list of a HomeFragment in the background. The constructor runs before
 * execute; it readies the host's lists and shows the progress bar. doInBackground fetches the text
 * and parses it into the json field. onPostExecute hands that JSON to the host to parse, then
 * creates or refreshes the adapter and hides the progress bar.
 */
package com.jaltaren.ui;

import android.os.AsyncTask;
import android.view.View;

import com.jaltaren.app.App;
import com.jaltaren.taobao.MainActivity;
import com.jaltaren.model.Product;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class TomorrowLoadTask extends AsyncTask<Integer, Integer, String>{
	final HomeFragment host;
	public TomorrowLoadTask(HomeFragment host) {
		this.host = host;
		if(this.host.bottomItems == null){
			this.host.bottomItems = new ArrayList<Product>();
		}
		// The old items are cleared before the reference is dropped, so any other holder of that
		// list also sees it empty; a new empty list follows.
		if(this.host.allBottomItems != null){
			this.host.allBottomItems.clear();
			this.host.allBottomItems = null;
		}
		if(this.host.allBottomItems == null){
			this.host.allBottomItems = new ArrayList<Product>();
		}
		if(this.host.bottomProgress != null)
			this.host.bottomProgress.setVisibility(View.VISIBLE);
	}
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The shown list changes on the UI thread, just before the adapter hears of it.
		this.host.parseBottomItems(this.json);
		if(this.host.bottomItems.size() > 0 && this.host.bottomList.getRefreshableView().getAdapter() == null){
			this.host.bottomAdapter = new HomeGoodsAdapter(this.host, this.host.getActivity(), this.host.bottomItems, this.host.bottomItems.size(), false);
			this.host.bottomList.getRefreshableView().setAdapter(this.host.bottomAdapter);
			this.host.bottomAdapter.setItemWidth(App.pxToDp(this.host.bottomItemSize));
			this.host.bottomList.getRefreshableView().addFooterView(this.host.bottomFooterView);
		}
		else{
			// If the first load found no items, no adapter exists yet and this call throws; the
			// empty catch lets the progress bar still be hidden afterwards.
			try{
				this.host.bottomAdapter.notifyDataSetChanged();
			}catch(Exception ex){
				
			}
		}
		if(this.host.bottomProgress.getVisibility() != View.GONE){
			this.host.bottomProgress.setVisibility(View.GONE);
		}
		
		this.host.bottomList.onRefreshComplete();
		this.cancel(true);
	}
	protected String fetchTomorrow(Integer... params){
		String content = App.fetchText("http://shop.example/app/view/tomorrow_api.php?" + MainActivity.itemUrlSuffix);
		
		try {
			this.json = new JSONObject(content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	@Override
	protected String doInBackground(Integer... params) {
		return fetchTomorrow(params);
	}
	private JSONObject json;
	
}
