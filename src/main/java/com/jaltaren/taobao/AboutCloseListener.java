/*
 * Click listener that finishes the Ac_about_detail screen it was built with on any click.
 */
package com.jaltaren.taobao;

import android.view.View;

class AboutCloseListener implements View.OnClickListener{

	final Ac_about_detail aboutActivity;
	
	AboutCloseListener(Ac_about_detail aboutActivity){
		this.aboutActivity = aboutActivity;
	}
	
	@Override
	public void onClick(View v) {
		this.aboutActivity.finish();
	}

}
