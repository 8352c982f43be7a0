package com.jaltaren.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Groups the item list into rows of columns items each. ListView positions are row indexes, and
 * subclasses build one item view at a time through getItemView.
 */
public abstract class PagedArrayAdapter extends ArrayAdapter {
	
	protected Integer columns;
	protected Activity activity;
	
	private final boolean compact = false;
	
	/**
	 * define an ArrayAdapter
	 *
	 * @param activity
	 * @param items 		Items to bind to  ListView in current adapter.
	 * @param columns 		Count of columns in ListView.
	 */
	public PagedArrayAdapter(Activity activity, List items, Integer columns) {
		super(activity, 0, items);

		this.activity = activity;
		this.columns = columns;
	}

	protected float getScreenWidthDp() {
		WindowManager wm = activity.getWindowManager();
		Display d = wm.getDefaultDisplay(); 
		DisplayMetrics metrics = new DisplayMetrics();
		d.getMetrics(metrics);
		return metrics.widthPixels / metrics.density;
	}
	
	/**
	 * Creates a single list item view.
	 *
	 * @param position position of row
	 * @param item Object with item data
	 * @param convertView view to modify
	 * @return {@link View} with updated list item
	 */
	protected abstract View getItemView(int position, Object item, View convertView);
	
	/**
	 * Derives columns from an item width in dp. For example, a 360 dp screen with 170 dp items
	 * gives 2 columns. An item as wide as the screen or wider gives 1.
	 */
	public void setItemWidth(float dpWidth) {
		float width = getScreenWidthDp();
		if (dpWidth >= width) {
			this.columns = 1;
		} else {
			this.columns = (int)(width / dpWidth);
		}
	}
	
	/**
	 * Rounds up, so 7 items in 3 columns make 3 rows.
	 */
	public int getCount() {
		// number of rows, each holding up to "columns" items
		return (super.getCount() + this.columns - 1)/this.columns;
	}

	public Object getItem(int position) {
		return super.getItem(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * A row is a horizontal LinearLayout with one FrameLayout cell per column. Recycled rows keep
	 * their cells, and cells past the end of the list are hidden with GONE rather than removed.
	 */
	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout itemView;
		if (convertView != null) {
			itemView = (LinearLayout)convertView;
		} else {
			itemView = new LinearLayout(this.activity);
			itemView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			itemView.setOrientation(LinearLayout.HORIZONTAL);
		}
		
		View view;
		// Row position covers items position*columns through position*columns+columns-1. For
		// example, row 2 with 3 columns holds items 6, 7 and 8.
		for (int count = position*this.columns, index = 0; count < position*this.columns + this.columns; count++, index++) {
			if (index < itemView.getChildCount()) {
				FrameLayout childView = (FrameLayout)itemView.getChildAt(index);
				if (count < super.getCount()) {
					view = childView.getChildAt(0);
					
					// getItemView updates the passed view in place; a cell left empty by a shorter
					// last row takes the view it returns.
					if (view == null) {
						childView.addView(getItemView(count, getItem(count), null));
					} else {
						getItemView(count, getItem(count), view);
						view.setVisibility(View.VISIBLE);
					}
				} else {
					view = childView.getChildAt(0);
					if (view != null) {
						view.setVisibility(View.GONE);
					}
				}
			} else {
				FrameLayout childView = new FrameLayout(this.activity);
				// Width 0 with weight 1 splits the row evenly among the cells.
				childView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1.0f));
				
				if (count < super.getCount()) {
					childView.addView(getItemView(count, getItem(count), null));
				}
				
				itemView.addView(childView);
			}
		}

		return itemView;
	}

}
