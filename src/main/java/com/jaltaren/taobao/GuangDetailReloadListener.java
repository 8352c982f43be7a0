/*
 * On pull to refresh, reloads the category list from its first page.
 */
package com.jaltaren.taobao;

import com.jaltaren.views.RefreshCallback;

class GuangDetailReloadListener implements RefreshCallback{

	final Ac_guang_detail activity;

	GuangDetailReloadListener(Ac_guang_detail activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// With pageCounter at 0, the task requests start 0 and replaces the list.
		Ac_guang_detail.pageCounter = 0;

		GuangListLoadTask listLoadTask = new GuangListLoadTask(activity);
		listLoadTask.execute(new Integer[]{0});
	}

}
