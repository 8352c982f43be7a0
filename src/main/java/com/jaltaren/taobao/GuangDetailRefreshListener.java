/*
 * Starts a GuangListLoadTask for the next page when the category list is scrolled to its end;
 * pageCounter decides the start offset.
 */
package com.jaltaren.taobao;

import com.jaltaren.views.ScrollEndListener;

class GuangDetailRefreshListener implements ScrollEndListener{

	final Ac_guang_detail activity;

	GuangDetailRefreshListener(Ac_guang_detail activity){
		this.activity = activity;
	}

	@Override
	public void onScrollEnd() {
		synchronized(this)
		{
			GuangListLoadTask listLoadTask = new GuangListLoadTask(activity);
			listLoadTask.execute(new Integer[]{1});
		}
	}

}
