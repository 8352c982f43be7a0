/*
 * When the search field is touched, makes it touch-focusable again and requests focus; returning
 * false keeps the field's own touch handling.
 */
package com.jaltaren.ui;

import android.view.MotionEvent;
import android.view.View;

class EnableSearchTouchListener implements View.OnTouchListener {

	final MenuFragment owner;

	EnableSearchTouchListener(MenuFragment fragment) {
		this.owner = fragment;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		owner.searchInput.setFocusableInTouchMode(true);
		owner.searchInput.requestFocus();
		return false;
	}
	
}
