/*
 * Switches the menu's category list when a side tab is clicked. It replaces owner.categories with
 * the JSON array named by that tab's menu name, then posts a CategorySelectRunnable to restyle the
 * tabs and refresh the grid.
 */
package com.jaltaren.ui;

import android.view.View;

import org.json.JSONException;

class CategoryClickListener implements View.OnClickListener {
	private final int position;
	final CategoryLoadTask task;
	
	CategoryClickListener(CategoryLoadTask task,int position){
		this.task = task;
		this.position  = position;
    } 
	
	public void onClick(View view) {
		if(this.task.owner.menuConfig!=null && this.task.owner.menuNames!=null && this.task.owner.menuNames[position]!=null){
			try {
				this.task.owner.categories = this.task.owner.menuConfig.getJSONArray(this.task.owner.menuNames[position]);
				this.task.owner.getActivity().runOnUiThread(new CategorySelectRunnable(this,view));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
