/*
 * Whenever the search field loses focus, its text is erased and the search hint is set back, so
 * left input never stays.
 */
package com.jaltaren.ui;

import android.view.View;

import com.jaltaren.taobao.R;

class SearchFocusChangeListener implements View.OnFocusChangeListener {

	final MenuFragment owner;

	SearchFocusChangeListener(MenuFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			owner.searchInput.setText("");
			owner.searchInput.setHint(R.string.tab_found_edit_hint);
		}
	}

}
