/*
 * Keeps the home header in step with the ViewPager. On each page selection it notifies
 * host.pageChangedListener, then either shows the category tab strip with the toggle_item icon on
 * page 0 or hides the strip and shows toggle_img on any other page. ToggleClickListener applies
 * the same states when it switches pages itself.
 */
package com.jaltaren.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.jaltaren.taobao.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeFragment host;
	private final ImageView icon;
	
	PageChangeListener(HomeFragment host,ImageView icon){
		this.host = host;
		this.icon = icon;
    }
	
	public void onPageSelected(int page) {
	      // pageChangedListener is told the new page index.
	      this.host.pageChangedListener.onPageChanged(page);
	      this.host.viewPager.requestDisallowInterceptTouchEvent(false);
	      if (page == 0) {
	           this.host.tabScroller.setVisibility(View.VISIBLE);
	           this.icon.setImageResource(R.drawable.toggle_item_img_normal);
	      } else {
	           this.host.tabScroller.setVisibility(View.GONE);
	           this.icon.setImageResource(R.drawable.toggle_img_normal);
	      }
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
