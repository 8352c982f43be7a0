/*
 * Click listener for one category button on the bar built by CategoryButtonBuilder. A tap
 * highlights this button, turns its text orange, shows the loading bar and scrolls the goods list
 * back to its top. With a network, it also resets GoodsListFragment's static paging state and
 * starts a PageLoadTask for this button's category.
 */
package com.jaltaren.ui;

import android.view.View;
import android.widget.Button;

import com.jaltaren.app.App;
import com.jaltaren.taobao.R;

class CategoryBarClickListener implements View.OnClickListener{
	final CategoryButtonBuilder host;
	private final Button button;
	private final int position;
	
	CategoryBarClickListener(CategoryButtonBuilder host, Button button, int position) {
		this.host = host;
		this.button = button;
		this.position = position;
	}

		public void onClick(View v) {
			// Clears every button's highlight before marking the tapped one.
			for(int i = 0; i < host.host.categoryBar.getChildCount(); i++){
				host.host.categoryBar.getChildAt(i).getBackground().setAlpha(0);
			}
			this.host.host.loadingBar.setVisibility(View.VISIBLE);
			// Alpha 250 makes the tapped button's background show after the loop cleared all of
			// them.
			this.button.getBackground().setAlpha(250);
			((Button) v).setTextColor(this.host.host.getResources().getColor(
					R.color.theme_orange));
			if (host.host.listView != null)
				host.host.listView.getRefreshableView().setSelectionAfterHeaderView();
			// Without a network only the highlight and loading bar change, and selectedCategory
			// keeps its old value.
			if ((App.isNetworkAvailable())) {
				// Paging restarts at page 1 with nothing cached, so the new category's list is
				// built from its first page.
				GoodsListFragment.pageIndex = 1;
				GoodsListFragment.cachedCount = 0;
				// position is the button's index in categoryNames and is passed on to
				// PageLoadTask.
				GoodsListFragment.selectedCategory = this.position;
				new PageLoadTask(this.host.host).execute(new Integer[] { GoodsListFragment.selectedCategory });
			}
		}
}
