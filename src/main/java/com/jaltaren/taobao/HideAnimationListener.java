/*
 * Hides the main activity's splash image with GONE once the watched animation ends, so it stops
 * taking layout space; the start and repeat callbacks do nothing.
 */
package com.jaltaren.taobao;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
	final MainActivity activity;

	HideAnimationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.splashImage.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
