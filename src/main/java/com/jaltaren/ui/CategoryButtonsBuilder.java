/*
 * Builds one Button per entry of host.categoryNames and attaches a click listener to each. The tab
 * container itself is changed only through AddButtonRunnable posted with runOnUiThread.
 */
package com.jaltaren.ui;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jaltaren.taobao.R;

class CategoryButtonsBuilder implements Runnable {
	final HomeFragment host;
	
	CategoryButtonsBuilder(HomeFragment host){
		this.host = host;
	}
	
	public void run() {
		String[] tabs = this.host.categoryNames;
		int i = tabs.length;
		for(int j=0;j<i;j++){
			Button categoryButton = new Button(this.host.getActivity());
			categoryButton.setGravity( Gravity.CENTER);
			// Index 0 starts selected, with the full round background and default_background text.
			// The others get the same drawable at alpha 0 and gray text, matching what
			// CategoryButtonClickListener sets when the selection changes.
			if(j==0){
				categoryButton.setBackgroundResource(R.drawable.round_bg);
				categoryButton.setTextColor(this.host.getResources().getColor(R.color.default_background));
			}else{
				categoryButton.setBackgroundResource(R.drawable.round_bg);
				categoryButton.getBackground().setAlpha(0);
				categoryButton.setTextColor(this.host.getResources().getColor(R.color.tab_bar_gray_text));
			}
			categoryButton.setTextSize(15.0F);
			categoryButton.setText(tabs[j]);
			// The 10-pixel side margins space the tabs apart.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(10, 0, 10, 0);
			categoryButton.setLayoutParams(params);
			
			// Each listener keeps its index j, which becomes the category id sent to
			// CategoryListLoadTask.
			categoryButton.setOnClickListener(new CategoryButtonClickListener(this,categoryButton,j));
			this.host.getActivity().runOnUiThread(new AddButtonRunnable(this,categoryButton));
		}
	}
}
