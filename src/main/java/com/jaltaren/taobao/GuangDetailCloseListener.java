/*
 * Finishes the category listing activity when the close view is tapped.
 */
package com.jaltaren.taobao;

import android.view.View;
import android.view.View.OnClickListener;

class GuangDetailCloseListener implements OnClickListener{

	final Ac_guang_detail activity;

	GuangDetailCloseListener(Ac_guang_detail activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
