/*
 * Called by LoadMoreScrollListener each time a list settles showing its last item.
 */
package com.jaltaren.views;

public interface ScrollEndListener {
	void onScrollEnd();
}
