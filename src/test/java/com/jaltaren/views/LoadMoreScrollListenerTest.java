/*
 * Checks LoadMoreScrollListener on a real ListView of 20 rows, each 50 px tall, laid out in a 100
 * by 200 box so only a few rows are visible. ends counts calls to the ScrollEndListener. Scroll
 * states are fed to the listener by hand, so the test chooses exactly which state and visible
 * position it sees.
 */
package com.jaltaren.views;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreScrollListenerTest {

	private int ends;

	/**
	 * A ListView places its children only during layout, so getLastVisiblePosition is stale until
	 * measure and layout run with these exact sizes.
	 */
	private static void layout(ListView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 100, 200);
	}

	/** Rule: onScrollEnd fires only at an idle stop with the last item visible, on every such stop. */
	@Test
	public void firesOnlyAtIdleStopOnLastItem() {
		ListView list = new ListView(RuntimeEnvironment.getApplication());
		list.setAdapter(new ArrayAdapter<Object>(list.getContext(), 0, Collections.nCopies(20, (Object) "")) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = new View(parent.getContext());
				row.setLayoutParams(new AbsListView.LayoutParams(100, 50));
				return row;
			}
		});
		LoadMoreScrollListener listener = new LoadMoreScrollListener(new ScrollEndListener() {
			public void onScrollEnd() {
				ends++;
			}
		});
		layout(list);
		// At the top the last row is not visible, so an idle stop must not fire.
		assertTrue(list.getLastVisiblePosition() < 19);
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(0, ends);

		// setSelection takes effect at the next layout, hence the second layout call before
		// reading the position.
		list.setSelection(19);
		layout(list);
		assertEquals(19, list.getLastVisiblePosition());
		// Touch scrolling and flinging do not fire, even with the last row visible.
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		assertEquals(0, ends);
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Two idle stops give two calls, because the listener does not skip repeated stops.
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(2, ends);
	}
}
