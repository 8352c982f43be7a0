/*
 * Click listener that keeps a reference to the goods detail activity and finishes that activity
 * when the view it is attached to is tapped.
 */
package com.jaltaren.taobao;

import android.view.View;

//关闭事件
class GoodsDetailCloseListener implements View.OnClickListener {
	final GoodsDetailActivity activity;
	
	GoodsDetailCloseListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Tapping the close view finishes the goods detail activity.
	 */
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
