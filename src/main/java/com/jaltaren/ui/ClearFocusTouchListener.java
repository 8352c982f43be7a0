/*
 * Drops focus from the menu fragment's search field on any touch, returning false so the touched
 * view still handles the event.
 */
package com.jaltaren.ui;

import android.view.MotionEvent;
import android.view.View;

class ClearFocusTouchListener implements View.OnTouchListener {

	final MenuFragment owner;

	ClearFocusTouchListener(MenuFragment fragment) {
		this.owner = fragment;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		owner.searchInput.clearFocus();
		return false;
	}
	
}
