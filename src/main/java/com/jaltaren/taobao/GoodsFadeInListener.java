/*
 * Animation listener bound to the goods detail activity. Only the start callback acts, setting the
 * activity's infoLayout to VISIBLE. The end and repeat callbacks are empty.
 */
package com.jaltaren.taobao;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Twin of GoodsAnimationListener for the fade-in: the info panel is shown as soon as the fade-in
 * starts, so the animation is visible while it runs.
 */
class GoodsFadeInListener implements AnimationListener{

	final GoodsDetailActivity activity;
	
	GoodsFadeInListener(GoodsDetailActivity activity){
		this.activity=activity;
	}
	
	/**
	 * Because nothing happens at the end, a panel made visible at the start stays visible after
	 * the animation.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.infoLayout.setVisibility(View.VISIBLE);
	}

}
