/*
 * On any touch, clears the search field's focus and stops touches from focusing it again;
 * returning false lets the touch continue.
 */
package com.jaltaren.ui;

import android.view.MotionEvent;
import android.view.View;

class DismissSearchTouchListener implements View.OnTouchListener {

	final MenuFragment owner;

	DismissSearchTouchListener(MenuFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.searchInput.clearFocus();
		owner.searchInput.setFocusableInTouchMode(false);
		return false;
	}
	
}
