/*
 * Selects one category tab on the home page. It restyles every tab as unselected, highlights the
 * clicked one, shows the loading state and starts a CategoryListLoadTask for the tab's index. The
 * button and index come from CategoryButtonsBuilder, and the static topPage and selectedCategory
 * are shared with the refresh path.
 */
package com.jaltaren.ui;

import android.view.View;
import android.widget.Button;

import com.jaltaren.taobao.R;

class CategoryButtonClickListener implements View.OnClickListener {
	final CategoryButtonsBuilder parent;
	private final Button button;
	private final int index;
	
	CategoryButtonClickListener(CategoryButtonsBuilder parent,Button button,int index){
		this.parent  = parent;
		this.button = button;
		this.index = index;
    }
	
	public void onClick(View v) {
        // Resetting every child first leaves exactly one tab highlighted. Each child is cast to
        // Button, so the container must hold only buttons.
        for (int i = 0; i < this.parent.host.tabContainer.getChildCount(); i++) {
             View tab = this.parent.host.tabContainer.getChildAt(i);
             tab.getBackground().setAlpha(0);
             ((Button) tab).setTextColor(this.parent.host.getResources().getColor(R.color.tab_bar_gray_text));
          }
          this.parent.host.topProgress.setVisibility(View.VISIBLE);
          button.getBackground().setAlpha(250);
          ((Button) v).setTextColor(this.parent.host.getResources().getColor(R.color.default_background));
          this.parent.host.topFooterText.setText(R.string.loading_1);
          if (this.parent.host.topList != null) {
              this.parent.host.topList.getRefreshableView().setSelectionAfterHeaderView();
         }
         // TopRefreshListener reloads selectedCategory on a later pull-to-refresh.
         HomeFragment.topPage = 1;
         HomeFragment.selectedCategory = index;
         new CategoryListLoadTask(this.parent.host).execute(new Integer[] { index });
     }
}
