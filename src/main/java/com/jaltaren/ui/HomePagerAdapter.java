/*
 * Supplies the home ViewPager's prebuilt pages from host.pages. instantiateItem adds a page to the
 * container and, on every call, looks up that page's progress bar and list. It also wraps the
 * host's scroll listener in a LoadMoreScrollListener and attaches a refresh listener. Position 0
 * is the category list and any other position is the second list. setPrimaryItem starts each
 * page's first load once, tracked in host.pageLoaded.
 */
package com.jaltaren.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jaltaren.app.App;
import com.jaltaren.taobao.R;
import com.jaltaren.views.LoadMoreScrollListener;
import com.jaltaren.views.PullToRefreshListView;

class HomePagerAdapter extends PagerAdapter {
	final HomeFragment host;
	
	HomePagerAdapter(HomeFragment host){
		this.host = host;
	}
	
	@Override
	public int getCount() {
	      // pageLoaded is indexed by the same positions, so it must be at least this long.
	      return this.host.pages.length;
    }

	@Override
	public int getItemPosition(Object object) {
	      return super.getItemPosition(object);
    }

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	      RelativeLayout page = this.host.pages[position];
	      container.addView(this.host.pages[position]);
	      // Views are looked up again on each instantiation, so the host's fields always point at
	      // the views of the page most recently added.
	      if (position == 0) {
	           this.host.topProgress = ((ProgressBar)page.findViewById(R.id.top_list_loading));
	           this.host.topList = ((PullToRefreshListView)page.findViewById(R.id.top_list));
	           LoadMoreScrollListener listener = new LoadMoreScrollListener(host.topScrollListener);
	           this.host.topList.getRefreshableView().setOnScrollListener(listener);
	           // A transparent selector removes the list's default press highlight.
	           this.host.topList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
	           this.host.topList.setOnRefreshListener(new TopRefreshListener(this));
	      } else {
	           this.host.bottomProgress = ((ProgressBar)page.findViewById(R.id.bottom_list_loading));
	           this.host.bottomList = ((PullToRefreshListView)page.findViewById(R.id.top_list));
	           LoadMoreScrollListener listener = new LoadMoreScrollListener(host.bottomScrollListener);
	           this.host.bottomList.getRefreshableView().setOnScrollListener(listener);
	           this.host.bottomList.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
	           this.host.bottomList.setOnRefreshListener(new BottomRefreshListener(this));
	       }
	       return this.host.pages[position];
    }

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	      container.removeView(this.host.pages[position]);
    }

	@Override
	public boolean isViewFromObject(View view, Object object) {
	      // The page objects returned by instantiateItem are the views themselves, so an identity
	      // check is enough.
	      return view == object;
    }

	// Loads a page's list the first time the page is shown
	@Override
	public void setPrimaryItem(View view, int position, Object object) {
	      // Example: the first time position 1 becomes primary, TomorrowLoadTask runs with 0 and
	      // pageLoaded[1] becomes true, so later visits skip it. The flag is set even when
	      // offline, so that page is then loaded only through pull-to-refresh.
	      if (!this.host.pageLoaded[position]) {
	           if (position == 0) {
	                if (App.isNetworkAvailable())
	                       new CategoryListLoadTask(this.host).execute(new Integer[] { 0 });
	           } else if (App.isNetworkAvailable())
	                   new TomorrowLoadTask(this.host).execute(new Integer[] { 0 });
	           this.host.pageLoaded[position] = true;
	      }
	 }
}
