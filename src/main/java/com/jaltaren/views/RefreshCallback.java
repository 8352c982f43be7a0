/*
 * Single-method callback that PullToRefreshListView invokes once per refresh, from its release
 * handling.
 */
package com.jaltaren.views;

/**
 * Called when a pull-to-refresh list is released past its header and starts refreshing.
 */
public interface RefreshCallback {
	void onRefresh();
}
