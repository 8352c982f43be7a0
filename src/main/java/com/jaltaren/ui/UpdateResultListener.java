/*
 * Acts on an update result by status. Status 0 logs and passes the response with the activity to
 * com.umeng.b.c.a. Status 1 toasts that there is no update, 2 that updating runs only over Wi-Fi
 * and none is connected, and 3 a timeout. Other statuses do nothing.
 */
package com.jaltaren.ui;

import android.util.Log;
import android.widget.Toast;

class UpdateResultListener implements com.umeng.b.e {
	final MoreFragment host;
	
	UpdateResultListener(MoreFragment host){
		this.host = host;
	}
	
	public void a(int status, com.umeng.b.f response) {
	    switch (status)
	    {
	    case 0:
	      Log.i("--->", "callback result");
	      com.umeng.b.c.a(this.host.getActivity(), response);
	      break;
	    case 1:
	      Toast.makeText(this.host.getActivity(), "没有更新", Toast.LENGTH_SHORT).show();
	      break;
	    case 2:
	      Toast.makeText(this.host.getActivity(), "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
	      break;
	    case 3:
	      Toast.makeText(this.host.getActivity(), "超时", Toast.LENGTH_SHORT).show();
	    }
	}
}
