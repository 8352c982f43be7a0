/*
 * Listens to a header animation. When it starts, the tab strip also runs rightInAnim unless the
 * strip is invisible. When it ends, dotContainer is shown and the tab strip becomes invisible.
 */
package com.jaltaren.ui;

import android.view.View;
import android.view.animation.Animation;

class SlideInAnimationListener implements Animation.AnimationListener {
	final HomeFragment host;
	
	SlideInAnimationListener(HomeFragment host){
		this.host = host;
	}

	public void onAnimationEnd(Animation animation) {
	      this.host.dotContainer.setVisibility(View.VISIBLE);
	      this.host.tabScroller.setVisibility(View.INVISIBLE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	      if (this.host.tabScroller.getVisibility() != View.INVISIBLE)
	    	  this.host.tabScroller.startAnimation(this.host.rightInAnim);
	}
}
