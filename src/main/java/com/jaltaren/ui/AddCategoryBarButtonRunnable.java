/*
 * Runnable holding one prepared Button. When run, it adds the button to the categoryBar of the
 * fragment reached through its CategoryButtonBuilder's host.
 */
package com.jaltaren.ui;

import android.widget.Button;

/**
 * Posted to the UI thread, since categoryBar is only modified there.
 */
class AddCategoryBarButtonRunnable implements Runnable {
	private final Button button;
	final CategoryButtonBuilder host;
	
	AddCategoryBarButtonRunnable(CategoryButtonBuilder host, Button button) {
		this.host = host;
		this.button = button;
	}

		@Override
		public void run() {
			host.host.categoryBar.addView(button);
		}
}
