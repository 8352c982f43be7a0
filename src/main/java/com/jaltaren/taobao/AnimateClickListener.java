/*
 * Starts the activity's fade-out animation on its info layout each time the attached view is
 * clicked.
 */
package com.jaltaren.taobao;

import android.view.View;

class AnimateClickListener implements View.OnClickListener {
	final GoodsDetailActivity activity;
	
	 AnimateClickListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.infoLayout.startAnimation(activity.fadeOutAnimation);
	}
	
}
