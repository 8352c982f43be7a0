/*
 * Robolectric tests for PagedArrayAdapter, using an anonymous subclass whose getItemView puts each
 * string in a TextView and reuses a given view. With seven items and three columns, the tests
 * check row counts, cell contents and how recycled rows show and hide cells. The second test
 * changes the column count through setItemWidth, measured against the test screen's width in dp.
 */
package com.jaltaren.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagedArrayAdapterTest {

	private Activity activity;
	private PagedArrayAdapter adapter;

	@Before
	public void makeAdapter() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Seven items at three per row give rows a–c, d–f, and g alone.
		adapter = new PagedArrayAdapter(activity, Arrays.asList("a", "b", "c", "d", "e", "f", "g"), 3) {
			@Override
			protected View getItemView(int position, Object item, View convertView) {
				TextView view = convertView != null ? (TextView) convertView : new TextView(activity);
				view.setText((String) item);
				return view;
			}
		};
	}

	/**
	 * Rows round up, a row holds columns cells, a recycled last row shows its items and hides the
	 * rest, and a row recycled from it fills the cells that were empty.
	 */
	@Test
	public void rowsHoldColumnsCells() {
		// ceil(7 / 3) = 3 rows.
		assertEquals(3, adapter.getCount());
		ViewGroup row = (ViewGroup) adapter.getView(0, null, null);
		assertEquals(3, row.getChildCount());
		assertEquals("b", cell(row, 1).getText().toString());

		ViewGroup last = (ViewGroup) adapter.getView(2, null, null);
		assertEquals(3, last.getChildCount());
		assertEquals("g", cell(last, 0).getText().toString());
		// Each cell is a container, and an unused cell in a freshly built last row has no child.
		assertEquals(0, ((ViewGroup) last.getChildAt(1)).getChildCount());
		// Handing a row back as convertView returns that same view, refilled for the new position.
		assertSame(last, adapter.getView(0, last, null));
		assertEquals("b", cell(last, 1).getText().toString());

		assertSame(row, adapter.getView(2, row, null));
		assertEquals("g", cell(row, 0).getText().toString());
		assertEquals(View.VISIBLE, cell(row, 0).getVisibility());
		assertEquals(View.GONE, cell(row, 1).getVisibility());
		assertEquals(View.GONE, cell(row, 2).getVisibility());
	}

	/** setItemWidth gives screen dp / item dp columns, and 1 for an item as wide as the screen or wider. */
	@Test
	public void itemWidthSetsColumns() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		float screenDp = metrics.widthPixels / metrics.density;
		// A screen 2.5 items wide truncates to 2 columns, giving ceil(7 / 2) = 4 rows.
		adapter.setItemWidth(screenDp / 2.5f);
		assertEquals(2, adapter.columns.intValue());
		assertEquals(4, adapter.getCount());
		adapter.setItemWidth(screenDp);
		assertEquals(1, adapter.columns.intValue());
		adapter.setItemWidth(screenDp * 2);
		assertEquals(1, adapter.columns.intValue());
	}

	/**
	 * Index picks a cell container, whose first child is the item's TextView.
	 */
	private static TextView cell(ViewGroup row, int index) {
		return (TextView) ((ViewGroup) row.getChildAt(index)).getChildAt(0);
	}
}
