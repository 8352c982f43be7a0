/*
 * Turns the three com.umeng.b.b callbacks into short toasts on the host fragment's activity,
 * reached through the creating UpdateCheckClickListener. The toasts show a start message, a
 * percentage and a file path.
 */
package com.jaltaren.ui;

import android.widget.Toast;

class UpdateProgressListener implements com.umeng.b.b {
	final UpdateCheckClickListener parent;
	
	UpdateProgressListener(UpdateCheckClickListener parent){
		this.parent = parent;
	}
	
	public void a() {
	      Toast.makeText(parent.host.getActivity(), "download start", Toast.LENGTH_SHORT).show();
	}

	public void a(int progress) {
	      Toast.makeText(parent.host.getActivity(), "download progress : " + progress + "%", Toast.LENGTH_SHORT).show();
	}

	public void a(int code, String path) {
	      Toast.makeText(parent.host.getActivity(), "download file path : " + path, Toast.LENGTH_SHORT).show();
	}
}
