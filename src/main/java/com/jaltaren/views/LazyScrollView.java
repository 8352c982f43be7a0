/*
 * ScrollView whose setScrollListener stores a WaterFallListener and starts one ScrollPollThread.
 * onScrollChanged forwards every move and fires onLoadMore once per arrival at the bottom. The
 * loadingMore flag gates further loads until the listener calls loadComplete. Detaching from the
 * window interrupts and drops the thread.
 */
package com.jaltaren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll changes to a WaterFallListener and asks it to load more
 * once the bottom is reached. A ScrollPollThread reports each stop.
 */
public class LazyScrollView extends ScrollView {

	WaterFallListener listener;
	private ScrollPollThread pollThread;
	/**
	 * True from an arrival at the bottom until loadComplete; while it is true, reaching the bottom
	 * again calls nothing.
	 */
	private boolean loadingMore = false;

	public LazyScrollView(Context context) {
		super(context);
	}

	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The first call also starts the poll thread; it is a daemon, so it never keeps the process
	 * alive.
	 */
	public void setScrollListener(WaterFallListener l) {
		listener = l;
		// Later calls only swap the listener. A new thread starts only if a detach has cleared the
		// old one.
		if (pollThread == null) {
			pollThread = new ScrollPollThread(this);
			pollThread.setDaemon(true);
			pollThread.start();
		}
	}

	/**
	 * Taken off its window, as when its screen is destroyed, the view stops its poll thread.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (pollThread != null) {
			pollThread.interrupt();
			pollThread = null;
		}
	}

	/**
	 * Lets the next arrival at the bottom call onLoadMore again.
	 */
	public void loadComplete() {
		loadingMore = false;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener == null) {
			return;
		}
		listener.onScrollPosition(l, t, oldl, oldt);

		// The bottom is reached when the child's height is at most the scroll top plus the view's
		// height. For a 2000px child in an 800px view, a t of 1200 or more triggers the load.
		View child = getChildAt(0);
		// Set before the call, so a loadComplete made inside onLoadMore is not undone.
		if (child != null && !loadingMore && child.getHeight() <= t + getHeight()) {
			loadingMore = true;
			listener.onLoadMore();
		}
	}
}
