/*
 * Home fragment ready callback that starts MainActivity's fade-out animation on the splash image.
 */
package com.jaltaren.taobao;

import com.jaltaren.app.Callback;

class MainReadyCallback implements Callback{

	final MainActivity mainActivity;
	
	MainReadyCallback(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onComplete() {
		this.mainActivity.splashImage.startAnimation(mainActivity.fadeOutAnimation);
	}

}
