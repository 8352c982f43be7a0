/*
 * On click, constructs a c_2 with the host fragment's activity and calls its e method.
 */
package com.jaltaren.ui;

import android.view.View;

import com.umeng.fb.c_2;

class FeedbackClickListener implements View.OnClickListener {
	final MoreFragment host;
	
	FeedbackClickListener(MoreFragment host){
		this.host = host;
	}
	
	public void onClick(View view) {
		new c_2(this.host.getActivity()).e();
	}
}
