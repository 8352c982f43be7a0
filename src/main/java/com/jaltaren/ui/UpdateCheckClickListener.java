/*
 * On click, sets a_2.a, calls com.umeng.b.c with two false flags, then passes it the fragment's
 * result listener and a new UpdateProgressListener, and finally the activity.
 */
package com.jaltaren.ui;

import android.view.View;

import com.umeng.common.a_2;

class UpdateCheckClickListener implements View.OnClickListener {
	final MoreFragment host;
	
	UpdateCheckClickListener(MoreFragment host){
		this.host = host;
	}
	
	public void onClick(View view) {
		  a_2.a = true;
	      com.umeng.b.c.a(false);
	      com.umeng.b.c.b(false);
	      com.umeng.b.c.a(this.host.updateListener);
	      com.umeng.b.c.a(new UpdateProgressListener(this));
	      com.umeng.b.c.a(this.host.getActivity());
	}
}
