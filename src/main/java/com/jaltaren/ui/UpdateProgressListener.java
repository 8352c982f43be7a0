package com.jaltaren.ui;

import android.widget.Toast;

/**
 * Shows each download event as a short toast on the host activity.
 */
class UpdateProgressListener implements com.umeng.b.b {
	final UpdateCheckClickListener parent;
	
	UpdateProgressListener(UpdateCheckClickListener parent){
		this.parent = parent;
	}
	
	public void a() {
	      Toast.makeText(parent.host.getActivity(), "download start", 0).show();
	}

	public void a(int progress) {
	      // For example, 40 shows "download progress : 40%".
	      Toast.makeText(parent.host.getActivity(), "download progress : " + progress + "%", 0).show();
	}

	public void a(int code, String path) {
	      Toast.makeText(parent.host.getActivity(), "download file path : " + path, 0).show();
	}
}
