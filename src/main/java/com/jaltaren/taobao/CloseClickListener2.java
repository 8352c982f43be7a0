package com.jaltaren.taobao;

import android.view.View;

//关闭事件
class CloseClickListener2 implements View.OnClickListener {
	final GoodsDetailActivity activity;
	
	CloseClickListener2(GoodsDetailActivity activity) {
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
