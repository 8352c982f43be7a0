/*
 * Page-change callback for the home fragment: result 0 sets the title to home_page_title, and any
 * other value sets home_other_page_title.
 */
package com.jaltaren.taobao;

import com.jaltaren.app.OnPageChangedListener;

class MainResultCallback implements OnPageChangedListener{

	final MainActivity mainActivity;
	
	MainResultCallback(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onPageChanged(int result) {
		if(result == 0) {
            mainActivity.titleText.setText(R.string.home_page_title);
        } else {
        	mainActivity.titleText.setText(R.string.home_other_page_title);
        }
	}

}
