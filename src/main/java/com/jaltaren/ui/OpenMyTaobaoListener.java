/*
 * On click, opens TaobaoActivity with MoreFragment's myTaobaoUrl as the "url" extra. The intent is
 * built from the host's activity and started by the fragment.
 */
package com.jaltaren.ui;

import android.content.Intent;
import android.view.View;

import com.jaltaren.taobao.TaobaoActivity;

class OpenMyTaobaoListener implements View.OnClickListener {
	final MoreFragment host;
	
	OpenMyTaobaoListener(MoreFragment host){
		this.host = host;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent(this.host.getActivity(), TaobaoActivity.class);
		intent.putExtra("url", this.host.myTaobaoUrl);
		this.host.startActivity(intent);
	}
}
