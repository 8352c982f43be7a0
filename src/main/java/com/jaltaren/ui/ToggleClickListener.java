/*
 * Flips the home ViewPager on click. From page 1 it goes to page 0, showing the tab strip and
 * toggle_item icon. From any other page it goes to page 1, hiding the strip and showing
 * toggle_img, the same states PageChangeListener sets.
 */
package com.jaltaren.ui;

import android.view.View;
import android.widget.ImageView;

import com.jaltaren.taobao.R;

class ToggleClickListener implements View.OnClickListener {
	private final ImageView icon;
	final HomeFragment host;
	
	ToggleClickListener(HomeFragment host,ImageView icon){
		this.host = host;
		this.icon = icon;
	}
	
	public void onClick(View view) {
		if(host.viewPager.getCurrentItem()==1){
			host.viewPager.setCurrentItem(0);
			host.tabScroller.setVisibility(View.VISIBLE);
			this.icon.setImageResource(R.drawable.toggle_item_img_normal);
		}else{
			host.viewPager.setCurrentItem(1);
			host.tabScroller.setVisibility(View.GONE);
			this.icon.setImageResource(R.drawable.toggle_img_normal);
		}
	}
}
