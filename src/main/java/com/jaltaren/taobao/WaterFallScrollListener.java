/*
 * Routes the waterfall view's callbacks into GoodsDetailActivity's shared state. Load requests are
 * gated by activity.loading, and scroll changes are posted to the activity's handler as messages.
 * Scroll positions move the top and bottom row indices of the two columns against the offsets
 * stored in columnMaps, recycling cells that fall well outside the window. When the view is back
 * at the top, the first ten cells' images are reloaded.
 */
package com.jaltaren.taobao;

import android.os.Message;
import android.widget.LinearLayout;

import com.jaltaren.views.WaterFallListener;
import com.jaltaren.widget.WaterFallCell;

//监听
class WaterFallScrollListener implements WaterFallListener {
	final GoodsDetailActivity activity;
	
	WaterFallScrollListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// 获取新数据
		if (!activity.loading ) 
		{
			// Set before loadNextPage so further onLoadMore calls during a page load do nothing
			// until the flag is cleared.
			activity.loading = true;
			activity.loadNextPage(activity.page);
		}	
	}

	@Override
	public void onScrollChanged(int dy) { 
		Message msg = activity.handler.obtainMessage();
		// The handler tells this message apart by what == 2 and reads the scroll offset from arg1.
		msg.what = 2;
		msg.arg1 = dy;
		activity.handler.sendMessage(msg); 
	}

	@Override
	public void onScrollPosition(int scrollX, int scrollY, int oldX, int oldY) {
		// Refreshed on every call; the upward branch uses it as the visible height below scrollY.
		activity.scrollOffset = activity.scrollView.getMeasuredHeight();
		if (scrollY > oldY) // 下滑时回收上方的view
		{
			for (int i = 0; i < 2; i++) 
			{
				// Returns from the whole method, not just this column, so the scrollY == 0 reload
				// below is also skipped while the arrays are unset or a column's bottom row is
				// still 0.
				if (activity.columnTopRows == null || activity.columnMaps == null || activity.columnBottomRows == null
						|| activity.columnBottomRows[i] == 0)
					return;
				LinearLayout llItemContainer = (LinearLayout) activity.columnsContainer.getChildAt(i);
				if (activity.columnTopRows[i] < (activity.columnMaps[i].size() + 1)
						&& scrollY > activity.columnMaps[i].get(activity.columnTopRows[i]))// 越过一个view后，回收其前面第3个
				{
					// Child 0 is never recycled here. For example, columnTopRows 5 recycles child
					// 2.
					if (activity.columnTopRows[i] - 3 > 0) 
					 {
						WaterFallCell itemCell2Recycle = (WaterFallCell) llItemContainer.getChildAt
						(
								activity.columnTopRows[i] - 3).findViewById
								(
										R.id.wfcell
								);
						itemCell2Recycle.recycle();
					}
					
					activity.columnTopRows[i]++;
				}

				// Advances only while the bottom screen edge passes the next entry, and never
				// beyond columnRowCounts[i].
				if (scrollY + activity.screenHeight > activity.columnMaps[i]
						.get(activity.columnBottomRows[i]) 
					&& activity.columnBottomRows[i]
							+ 1 <= activity.columnRowCounts[i])// 最后一个有效view显示之前加一个
				{
					activity.columnBottomRows[i]++;
				}

			}
		} 
		else // 上滑时回收下方的view
		{
			// Also taken when scrollY equals oldY.
			for (int i = 0; i < 2; i++) 
			{
				LinearLayout llItemContainer = (LinearLayout) activity.columnsContainer
						.getChildAt(i);
				if (activity.columnTopRows == null || activity.columnBottomRows == null
						|| activity.columnMaps == null) 
				{
					return;
				}
				// Steps the top row back by one, never below 1, when the previous row's offset
				// lies below scrollY.
				if (activity.columnTopRows[i] > 1 
						&& activity.columnMaps[i].get(activity.columnTopRows[i] - 1) > scrollY) 
				{
					activity.columnTopRows[i]--;
				}

				// Recycles the child six behind columnBottomRows once its map value lies below the
				// visible bottom. For example, columnBottomRows 9 recycles child 3.
				if (activity.columnBottomRows[i] > 6
						&& activity.columnMaps[i].get(activity.columnBottomRows[i] - 6) > activity.scrollOffset
								+ scrollY) 
				{
					WaterFallCell itemCell2Recycle = (WaterFallCell) llItemContainer
							.getChildAt(activity.columnBottomRows[i] - 6).findViewById(R.id.wfcell);
					itemCell2Recycle.recycle();
					activity.columnBottomRows[i]--;
				}
			}
		}

		// Null children are skipped, so a column with fewer than ten cells reloads only the cells
		// it has.
		if (scrollY == 0) {
			// 重新显示
			for (int i = 0; i < 2; i++) {
				LinearLayout llItemContainer = (LinearLayout) activity.columnsContainer
						.getChildAt(i);
				for (int j = 0; j < 10; j++) {
					LinearLayout view = (LinearLayout) llItemContainer
							.getChildAt(j);
					if (view == null)
						continue;
					WaterFallCell cell = (WaterFallCell) view
							.findViewById(R.id.wfcell);
					cell.loadImage();
				}
			}
			return;
		}	
	}
	 
}
