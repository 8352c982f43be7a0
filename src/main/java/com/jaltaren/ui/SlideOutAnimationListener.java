/*
 * Mirrors SlideInAnimationListener. When the animation starts, dotContainer runs leftInAnim unless
 * it is invisible. When it ends, dotContainer is hidden and the tab strip is shown again.
 */
package com.jaltaren.ui;

import android.view.View;
import android.view.animation.Animation;

class SlideOutAnimationListener implements Animation.AnimationListener {
	final HomeFragment host;
	
	SlideOutAnimationListener(HomeFragment host){
		this.host = host;
	}

	public void onAnimationEnd(Animation animation) {
	      this.host.dotContainer.setVisibility(View.INVISIBLE);
	      this.host.tabScroller.setVisibility(View.VISIBLE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	      if (this.host.dotContainer.getVisibility() != View.INVISIBLE)
	    	  this.host.dotContainer.startAnimation(this.host.leftInAnim);
	}
}
