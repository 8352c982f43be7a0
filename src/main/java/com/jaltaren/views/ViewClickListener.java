/*
 * Single-method callback that receives the view passed to onViewClick.
 */
package com.jaltaren.views;

import android.view.View;

public interface ViewClickListener {
	public void onViewClick(View view);
}
