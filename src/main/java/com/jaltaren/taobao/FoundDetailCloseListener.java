/*
 * Closes the search result screen by finishing its activity on any click.
 */
package com.jaltaren.taobao;

import android.view.View;
import android.view.View.OnClickListener;

class FoundDetailCloseListener implements OnClickListener{

	final Ac_found_detail activity;

	FoundDetailCloseListener(Ac_found_detail activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
