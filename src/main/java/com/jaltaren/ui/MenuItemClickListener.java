/*
 * Opens Ac_guang_detail for a tapped grid cell, passing the name and cid of the category at the
 * same position.
 */
package com.jaltaren.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltaren.taobao.Ac_guang_detail;

import org.json.JSONException;
import org.json.JSONObject;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	
	final MenuFragment owner;

	MenuItemClickListener(MenuFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// A position outside categories makes get throw a JSONException, which is only logged,
			// so nothing opens.
			JSONObject obj = (JSONObject) owner.categories.get(position);
			Intent intent = new Intent();
			intent.setClass(owner.getActivity(), Ac_guang_detail.class);
			intent.putExtra("name", obj.optString("name"));
			intent.putExtra("cid", obj.optString("cid"));
			owner.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
