/*
 * Callbacks for load requests, scroll changes and scroll positions, implemented by
 * WaterFallScrollListener.
 */
package com.jaltaren.views;

public interface WaterFallListener {
	public void onLoadMore();

	public void onScrollChanged(int scrollY);

	public void onScrollPosition(int scrollX, int scrollY, int oldX, int oldY);
}
