/*
 * On click, starts the Ac_about_detail activity from the host fragment's activity using an
 * explicit intent with no extras.
 */
package com.jaltaren.ui;

import android.content.Intent;
import android.view.View;

import com.jaltaren.taobao.Ac_about_detail;

class OpenAboutListener implements View.OnClickListener {
	final MoreFragment host;
	
	OpenAboutListener(MoreFragment host){
		this.host = host;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent(this.host.getActivity(), Ac_about_detail.class);
		this.host.startActivity(intent);
	}
}
