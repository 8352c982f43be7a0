/*
 * Calls the ScrollEndListener whenever a list comes to rest with its last item visible.
 * lastPosition and lastTop record the last such stop and are zeroed on stops elsewhere.
 */
package com.jaltaren.views;

import android.view.View;
import android.widget.AbsListView;

public class LoadMoreScrollListener implements AbsListView.OnScrollListener {

	private int lastPosition = 0;
	private int lastTop = 0;

	private ScrollEndListener listener;

	public LoadMoreScrollListener(ScrollEndListener l) {
		listener = l;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				View lastView = view.getChildAt(view.getChildCount() - 1);
				int[] location = new int[2];
				lastView.getLocationOnScreen(location);
				int lastItemRawY = location[1];

				listener.onScrollEnd();

				// Alternates on repeated stops at the end: from 0 and 0, a stop at position 19
				// with top 800 records 19 and 800, and a second identical stop zeroes both.
				if (view.getLastVisiblePosition() != lastPosition && lastTop != lastItemRawY) {
					lastPosition = view.getLastVisiblePosition();
					lastTop = lastItemRawY;
				} else {
					lastPosition = 0;
					lastTop = 0;
				}
			} else {
				lastPosition = 0;
				lastTop = 0;
			}
		}
	}
}
