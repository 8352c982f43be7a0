/*
 * Sizes a cell off the UI thread by scaling the product's height to the column width, then sends
 * message 1 carrying the cell to the cell's handler.
 */
package com.jaltaren.widget;

import android.os.Message;
import android.widget.FrameLayout;

class CellLayoutThread extends Thread {
	final WaterFallCell cell;
	CellLayoutThread(WaterFallCell parentCell){
		super();
		cell = parentCell;
	}
	public void run(){
		// Zero width is skipped to avoid division by zero, and no message is sent then.
		if(cell.mItem.getWidth()!=0){
			// Example: column 200, item width 400, height 800 gives 200 * 800 / 400 = 400.
			cell.mHeight = cell.mColumnWidth * cell.mItem.getHeight() / cell.mItem.getWidth();
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cell.mColumnWidth-20 , cell.mHeight-20);
			params.setMargins(10, 10, 10, 10);
			cell.setLayoutParams(params);
			
			Message msg = cell.mHandler.obtainMessage();
			msg.what = 1;
			msg.obj = cell;
			cell.mHandler.sendMessage(msg);
		}

	}
}
