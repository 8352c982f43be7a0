/*
 * Adds one prebuilt category button to the host fragment's tab container. CategoryButtonsBuilder
 * runs it on the UI thread through runOnUiThread.
 */
package com.jaltaren.ui;

import android.widget.Button;

class AddButtonRunnable implements Runnable {
	final CategoryButtonsBuilder parent;
	private final Button button;
	
	AddButtonRunnable(CategoryButtonsBuilder parent,Button button){
		this.parent  = parent;
		this.button = button;
     } 
	
	public void run() {
		this.parent.host.tabContainer.addView(button);
	}
}
