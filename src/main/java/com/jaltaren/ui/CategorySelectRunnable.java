/*
 * Runs on the UI thread after a menu tab click. It resets every tab in menuContainer to gray text
 * and a transparent background, highlights the clicked view at alpha 250 with white text, and
 * tells the grid's ProductAdapter that categories changed.
 */
package com.jaltaren.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jaltaren.taobao.R;

class CategorySelectRunnable implements Runnable{
	private final View clickedView;
	final CategoryClickListener clickHandler;
	
	CategorySelectRunnable(CategoryClickListener clickHandler,View v) {
		this.clickHandler = clickHandler;
		this.clickedView = v;
	}
	
	@Override
	public void run() {
	    // When the grid has no adapter, nothing happens, not even the tab highlight.
	    if (this.clickHandler.task.owner.gridView.getAdapter() != null) {
	        for (int i = 0; i < this.clickHandler.task.owner.menuContainer.getChildCount(); i++) {
	            TextView tab = (TextView) this.clickHandler.task.owner.menuContainer.getChildAt(i);
	            tab.getBackground().setAlpha(0);
	            tab.setTextColor(this.clickHandler.task.owner.getResources().getColor(R.color.tab_bar_gray_text));
	        }
	        this.clickedView.getBackground().setAlpha(250);
	        ((TextView) this.clickedView).setTextColor(Color.WHITE);
	        ((ProductAdapter) this.clickHandler.task.owner.gridView.getAdapter()).notifyDataSetChanged();
	    }
	}
}
