package com.jaltaren.taobao;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class GalleryItemSelectedListener implements OnItemSelectedListener{

	final WelcomeActivity activity;
	
	GalleryItemSelectedListener(WelcomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

		// the last image shows the sex choice
		if (arg2 == activity.imageIds.length-1){					
			// Both halves are shown once the final image is selected; scrolling back never hides
			// them.
			activity.rightHalf.setVisibility(View.VISIBLE);
			activity.leftHalf.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
