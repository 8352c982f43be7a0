/*
 * Enters the app from the welcome screen with the sex value "man" when the view is tapped.
 */
package com.jaltaren.taobao;

import android.view.View;
import android.view.View.OnClickListener;

class MaleClickListener implements OnClickListener{
	final WelcomeActivity activity;
	MaleClickListener(WelcomeActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.enterApp("man");
	}
}
