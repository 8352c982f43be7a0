/*
 * On click, opens TaobaoActivity with MoreFragment's favoritesUrl as the "url" string extra,
 * started through the fragment from an intent built on its activity.
 */
package com.jaltaren.ui;

import android.content.Intent;
import android.view.View;

import com.jaltaren.taobao.TaobaoActivity;

class OpenFavoritesListener implements View.OnClickListener {
	final MoreFragment host;
	
	OpenFavoritesListener(MoreFragment host){
		this.host = host;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent(this.host.getActivity(), TaobaoActivity.class);
		intent.putExtra("url", this.host.favoritesUrl);
		this.host.startActivity(intent);
	}
}
