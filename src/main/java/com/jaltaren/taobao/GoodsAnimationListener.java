/*
 * Hides the goods detail info layout when the animation it listens to ends, setting it GONE so it
 * no longer takes space; start and repeat events are ignored.
 */
package com.jaltaren.taobao;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class GoodsAnimationListener implements AnimationListener{

	final GoodsDetailActivity activity;
	
	GoodsAnimationListener(GoodsDetailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.infoLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
