/*
 * LinearLayout holding a PullFlipLayout header above a ListView, driven by three states: PULL
 * while the header grows, RELEASE once it passes headerHeight, and REFRESHING after release until
 * onRefreshComplete. dispatchTouchEvent sees every gesture before the list does. startPull takes
 * over a downward drag, and updatePull resizes the header and flips its label between states. On
 * release, the header either starts the callback's refresh or collapses. Moves are ignored while
 * REFRESHING, so the owner must call onRefreshComplete after each refresh.
 */
package com.jaltaren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jaltaren.taobao.R;

/**
 * A ListView under a PullFlipLayout header. Pulled down while the list is at its top, the header
 * grows by half the finger's travel; released past the header's height, the list refreshes.
 */
public class PullToRefreshListView extends LinearLayout {

	private static final int PULL = 0;
	private static final int RELEASE = 1;
	private static final int REFRESHING = 2;

	private final PullFlipLayout header;
	private final ListView listView;
	/**
	 * Minimum downward travel, in pixels, before a drag at the list's top counts as a pull.
	 */
	private final int touchSlop;

	private RefreshCallback refreshCallback;
	private int state = PULL;
	private boolean pulling = false;
	private float startY;
	/**
	 * Measured on the first pull and reused both as the release threshold and as the header's
	 * height during a refresh.
	 */
	private int headerHeight = 0;

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		header = new PullFlipLayout(context, 1, context.getString(R.string.pull_to_refresh_release_label),
				context.getString(R.string.pull_to_refresh_pull_label),
				context.getString(R.string.pull_to_refresh_refreshing_label));
		header.setVisibility(View.GONE);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ListView getRefreshableView() {
		return listView;
	}

	public void setOnRefreshListener(RefreshCallback callback) {
		refreshCallback = callback;
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		listView.setOnScrollListener(listener);
	}

	/**
	 * Hides the header and makes it ready for the next pull.
	 */
	public void onRefreshComplete() {
		state = PULL;
		header.showPull();
		header.setVisibility(View.GONE);
	}

	/**
	 * The list takes the touch until a pull starts; from then on, the rest of the gesture moves
	 * the header and the list gets a cancel.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = ev.getY();
				pulling = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (state == REFRESHING) {
					break;
				}
				if (!pulling) {
					if (!isListAtTop()) {
						// While the list is not at its top, the start point follows the finger, so
						// travel is measured from where the top was reached.
						startY = ev.getY();
					} else if (ev.getY() - startY > touchSlop) {
						startPull(ev);
					}
				}
				if (pulling) {
					// The header height is half the travel, so 300px of drag makes it 150px;
					// returning true keeps the move from the list.
					updatePull((int) (ev.getY() - startY) / 2);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (pulling) {
					pulling = false;
					// A cancel, or a release while still in PULL, collapses the header without
					// calling the callback.
					if (state == RELEASE && ev.getAction() == MotionEvent.ACTION_UP) {
						state = REFRESHING;
						setHeaderHeight(headerHeight);
						header.showRefreshing();
						if (refreshCallback != null) {
							refreshCallback.onRefresh();
						}
					} else {
						onRefreshComplete();
					}
					return true;
				}
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private boolean isListAtTop() {
		View first = listView.getChildAt(0);
		// The first position must be visible and not scrolled above the padding. An empty list,
		// with no child, counts as at top.
		return listView.getFirstVisiblePosition() == 0
				&& (first == null || first.getTop() >= listView.getPaddingTop());
	}

	private void startPull(MotionEvent ev) {
		pulling = true;
		if (headerHeight == 0) {
			// The header's natural height is the release threshold; 60dp if it cannot be measured.
			header.measure(0, 0);
			headerHeight = header.getMeasuredHeight();
			if (headerHeight == 0) {
				headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
			}
		}
		// A copy of the event turned into ACTION_CANCEL goes to the list so it drops its press and
		// scroll. The copy is recycled after use.
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.dispatchTouchEvent(cancel);
		cancel.recycle();

		state = PULL;
		header.showPull();
		header.setVisibility(View.VISIBLE);
	}

	private void updatePull(int offset) {
		setHeaderHeight(Math.max(offset, 0));
		// With a headerHeight of 120, an offset of 121 moves PULL to RELEASE, and dropping back to
		// 120 returns it to PULL with the flip-back label.
		if (state == PULL && offset > headerHeight) {
			state = RELEASE;
			header.showRelease();
		} else if (state == RELEASE && offset <= headerHeight) {
			state = PULL;
			header.flipBackToPull();
		}
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams params = header.getLayoutParams();
		params.height = height;
		header.setLayoutParams(params);
	}
}
