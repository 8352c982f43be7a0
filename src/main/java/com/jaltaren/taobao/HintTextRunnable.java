/*
 * When run, sets the activity's progressBar text to the refresh_text string resource.
 */
package com.jaltaren.taobao;

class HintTextRunnable implements Runnable{
	final GoodsDetailActivity activity;
	
	HintTextRunnable(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.progressBar.setText(R.string.refresh_text);
	}
	
}
