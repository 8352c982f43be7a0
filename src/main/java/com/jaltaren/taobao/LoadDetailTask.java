/*
 * Fetches an item's detail on AsyncTask's worker thread, replacing the check URL's "numid"
 * placeholder with the item id and parsing the text as JSON for parseItems, then setting loading,
 * resetting the columns and cancelling itself.
 */
package com.jaltaren.taobao;

import android.os.AsyncTask;

import com.jaltaren.app.App;

import org.json.JSONException;
import org.json.JSONObject;

class LoadDetailTask extends AsyncTask<Integer, Integer, String> {
	final GoodsDetailActivity activity;
	private JSONObject json;
	
	public LoadDetailTask(GoodsDetailActivity activity) {
		super();
		this.activity = activity;
	}	
	
	protected String fetchDetail(Integer... params) {
		String result = App.fetchText(activity.checkUrl.replace("numid", activity.id));
		try {
			json = new JSONObject(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.parseItems(json);

		// Setting loading true here makes WaterFallScrollListener.onLoadMore skip page loads until
		// the flag is cleared.
		activity.loading = true;	
		activity.resetColumns();
		
		this.cancel(true);
		return null;
	}	

	protected void handleResult(String result) {
		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(Integer... params) {
		return fetchDetail(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
	
	

}
