/*
 * Loads one category's item list for the first home page. The constructor prepares the host's
 * lists and shows the progress bar, and doInBackground fetches and parses JSON for the given
 * category id. onPostExecute hands the parsed JSON to host.parseTopItems, then creates or
 * refreshes the adapter and clears the loading state.
 */
package com.jaltaren.ui;

import android.os.AsyncTask;
import android.view.View;

import com.jaltaren.app.App;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class CategoryListLoadTask extends AsyncTask<Integer, Void, String> {
    private JSONObject result;
	final HomeFragment host;
	
	public CategoryListLoadTask(HomeFragment host) {
		this.host = host;
		// allTopItems is cleared, or created when null. topItems is only created when null, never
		// cleared here.
		if (host.topItems == null)
	        host.topItems = new ArrayList();
	    if (host.allTopItems != null)
	        host.allTopItems.clear();
	    if(host.allTopItems == null){
	    	host.allTopItems = new ArrayList();
	    }
	    if (host.topProgress != null)
	        host.topProgress.setVisibility(View.VISIBLE);
	 }

    /**
     * Only the first argument is used, as the cid. On a JSON error result stays null and is still
     * passed to parseTopItems. The return value is always null.
     */
    protected String doInBackground(Integer... categoryIds) {
        String text = App.fetchText("http://api.example/app/view/list_api.php?cid=" + categoryIds[0]);
        try {
            result = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onPostExecute(String text) {
        super.onPostExecute(text);
        // The shown list changes on the UI thread, just before the adapter hears of it.
        host.parseTopItems(result);
        // The adapter is created once, on the first non-empty result, and the footer is added at
        // that moment. Later loads only notify the existing adapter.
        if ((host.topItems.size() > 0) && (host.topAdapter == null)) {
        	host.topAdapter = new HomeGoodsAdapter(host,host.getActivity(), host.topItems, host.topItems.size(), true);
        	host.topList.getRefreshableView().setAdapter(host.topAdapter);
        	host.topAdapter.setItemWidth(App.pxToDp(host.topItemSize));
        	host.topList.getRefreshableView().addFooterView(host.topFooterView);
        } else {
            try {
                if (host.topAdapter != null)
                	host.topAdapter.notifyDataSetChanged();
            } catch (Exception e){
            }
        }
        if (host.topProgress.getVisibility() != View.GONE)
        	host.topProgress.setVisibility(View.GONE);
        host.topList.onRefreshComplete();
        // autoScroll is one-shot: readyCallback is called once, then the flag is cleared.
        if (host.autoScroll) {
        	host.readyCallback.onComplete();
        	host.autoScroll = false;
        }
        cancel(true);
    }
}
