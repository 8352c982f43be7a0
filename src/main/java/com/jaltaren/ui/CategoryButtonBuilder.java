/*
 * Builds one button per category name on whatever thread runs it, then hands each button to the
 * activity's UI thread to be added. It reads the host's categoryNames, which onCreate fills before
 * onCreateView starts this task.
 */
package com.jaltaren.ui;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jaltaren.taobao.R;

class CategoryButtonBuilder implements Runnable{
	final GoodsListFragment host;
	
	CategoryButtonBuilder(GoodsListFragment host) {
		this.host = host;
	}
	@Override
	public void run() {
		int i = 0;
		String name;
		for (int length = this.host.categoryNames.length; i < length; i++) {
			name = this.host.categoryNames[i];
			Button btn = new Button(this.host.getActivity());
			btn.setGravity(Gravity.CENTER);
			// Every button gets the same selector background, but only the first, index 0, keeps
			// it visible; the others start fully transparent.
			if(i == 0)
				btn.setBackgroundResource(R.drawable.cat_button_bg_selector);
			else{
				btn.setBackgroundResource(R.drawable.cat_button_bg_selector);
				btn.getBackground().setAlpha(0);
			}
			btn.setTextSize(15);
			btn.setTextColor(this.host.getResources().getColor(R.color.theme_orange));
			btn.setText(name);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(10, 0, 10, 0);
			btn.setLayoutParams(params);
			btn.setOnClickListener(new CategoryBarClickListener(this, btn, i));
			this.host.getActivity().runOnUiThread(new AddCategoryBarButtonRunnable(this, btn));
		}
	}

	
	
}
