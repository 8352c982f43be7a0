/*
 * Page-change callback for a home fragment created on a tab click: result 0 shows home_page_title
 * and any other value shows home_other_page_title, both set through the listener's activity.
 */
package com.jaltaren.taobao;

import com.jaltaren.app.OnPageChangedListener;

class TabResultCallback implements OnPageChangedListener {

	final TabClickListener tabListener;
	
	TabResultCallback(TabClickListener tabListener){
		this.tabListener = tabListener;
	}
	
	@Override
	public void onPageChanged(int result) {
		if(result == 0) {
            tabListener.mainActivity.titleText.setText(R.string.home_page_title);
        } else {
        	tabListener.mainActivity.titleText.setText(R.string.home_other_page_title);
        }
	}
}
