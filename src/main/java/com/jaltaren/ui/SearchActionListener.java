/*
 * Handles the keyboard action of the menu search field. An empty field drops focus and touch focus
 * for any action, while a non-empty field with a search action opens Ac_found_detail with the text
 * as keyword.
 */
package com.jaltaren.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jaltaren.taobao.Ac_found_detail;

class SearchActionListener implements TextView.OnEditorActionListener {

	final MenuFragment owner;

	SearchActionListener(MenuFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (owner.searchInput.getText().toString().equals("")) {
			owner.searchInput.clearFocus();
			owner.searchInput.setFocusableInTouchMode(false);
		} else {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {

				Intent intent = new Intent(owner.getActivity(),
						Ac_found_detail.class);
				intent.putExtra("keyword", owner.searchInput
						.getText().toString());
				owner.startActivity(intent);
				owner.searchInput.clearFocus();
			}
		}

		// Returning false marks the action as not consumed.
		return false;
	}

}
