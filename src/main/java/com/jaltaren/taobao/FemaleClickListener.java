/*
 * Enters the app from the welcome screen with the sex value "woman" when the view is tapped.
 */
package com.jaltaren.taobao;

import android.view.View;
import android.view.View.OnClickListener;

class FemaleClickListener implements OnClickListener{
	final WelcomeActivity activity;
	FemaleClickListener(WelcomeActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.enterApp("woman");
	}
}
