/*
 * Watches gallery selection on the welcome screen and makes rightHalf and leftHalf visible at the
 * final position. Nothing here hides them again, so they stay shown after scrolling back.
 */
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
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		// the last image shows the sex choice
		if (position == activity.imageIds.length-1){					
			activity.rightHalf.setVisibility(View.VISIBLE);
			activity.leftHalf.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
