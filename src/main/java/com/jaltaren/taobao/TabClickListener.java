/*
 * Switches MainActivity's tabs. One listener serves all the tabs and picks a branch by comparing
 * the clicked view's id with each tab's id. Each branch adds that tab's fragment to its content
 * frame when none is found under its tag, sets the title, and gives the other tabs their
 * unselected icons and the clicked tab its selected one. It then shows that tab's frame and hides
 * the other three. It reads MainActivity's package-private views and titles, so bindViews and the
 * title loads in onCreate must have run before any click.
 */
package com.jaltaren.taobao;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaltaren.ui.GoodsListFragment;
import com.jaltaren.ui.HomeFragment;
import com.jaltaren.ui.MenuFragment;
import com.jaltaren.ui.MoreFragment;

class TabClickListener implements View.OnClickListener{

	final MainActivity mainActivity;
	
	TabClickListener(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onClick(View v) {
		// Each tab's icon is its first child and must be an ImageView, or the casts below throw
		// ClassCastException.
		int id = v.getId();

        // Home: onCreate adds a fragment under the same tag, so this creates one only when none is
        // found. A fragment created here reports through TabReadyCallback and TabResultCallback,
        // which fade the splash and set the title just as the Main callbacks do.
        if (id == this.mainActivity.homeTab.getId()){
        	if (this.mainActivity.getSupportFragmentManager().findFragmentByTag(this.mainActivity.homeFragmentTag) == null) {
            	HomeFragment homeFragment = new HomeFragment(
            			new TabReadyCallback(this), new TabResultCallback(this));
                android.support.v4.app.FragmentTransaction transaction = this.mainActivity.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.homeContentId, homeFragment, this.mainActivity.homeFragmentTag);
                transaction.commit();
            }
        	
            this.mainActivity.titleText.setText(this.mainActivity.homeTitle);
            ((ImageView)this.mainActivity.settingsTab.getChildAt(0)).setImageResource(R.drawable.icon_cloudsetting);
            ((ImageView)this.mainActivity.zoneTab.getChildAt(0)).setImageResource(R.drawable.icon_browse);
            ((ImageView)this.mainActivity.browseTab.getChildAt(0)).setImageResource(R.drawable.merchant_bg);
            ((ImageView)((LinearLayout)v).getChildAt(0)).setImageResource(R.drawable.icon_home_selected);
            // Exactly one of the four frames this listener manages is left VISIBLE.
            this.mainActivity.homePage.setVisibility(View.VISIBLE);
            this.mainActivity.zonePage.setVisibility(View.GONE);
            this.mainActivity.browsePage.setVisibility(View.GONE);
            this.mainActivity.settingsPage.setVisibility(View.GONE);
        } else if (id == this.mainActivity.browseTab.getId()){
        	if (this.mainActivity.getSupportFragmentManager().findFragmentByTag(this.mainActivity.browseFragmentTag) == null) {
            	MenuFragment menuFragment = new MenuFragment();
                android.support.v4.app.FragmentTransaction transaction = this.mainActivity.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.browseContentId, menuFragment, this.mainActivity.browseFragmentTag);
                transaction.commit();
            }
        	
            this.mainActivity.titleText.setText(this.mainActivity.browseTitle);
            ((ImageView)this.mainActivity.settingsTab.getChildAt(0)).setImageResource(R.drawable.icon_cloudsetting);
            ((ImageView)this.mainActivity.zoneTab.getChildAt(0)).setImageResource(R.drawable.icon_browse);
            ((ImageView)this.mainActivity.homeTab.getChildAt(0)).setImageResource(R.drawable.icon_home);
            ((ImageView)((LinearLayout)v).getChildAt(0)).setImageResource(R.drawable.icon_guang_selected);
            this.mainActivity.homePage.setVisibility(View.GONE);
            this.mainActivity.zonePage.setVisibility(View.GONE);
            this.mainActivity.browsePage.setVisibility(View.VISIBLE);
            this.mainActivity.settingsPage.setVisibility(View.GONE);
        } else if (id == this.mainActivity.settingsTab.getId()) {
        	if (this.mainActivity.getSupportFragmentManager().findFragmentByTag(this.mainActivity.settingsFragmentTag) == null) {
            	MoreFragment moreFragment = new MoreFragment();
                android.support.v4.app.FragmentTransaction transaction = this.mainActivity.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.settingsContentId, moreFragment, this.mainActivity.settingsFragmentTag);
                transaction.commit();
            }
        	
            this.mainActivity.titleText.setText(this.mainActivity.settingsTitle);
            ((ImageView)this.mainActivity.homeTab.getChildAt(0)).setImageResource(R.drawable.icon_home);
            ((ImageView)this.mainActivity.zoneTab.getChildAt(0)).setImageResource(R.drawable.icon_browse);
            ((ImageView)this.mainActivity.browseTab.getChildAt(0)).setImageResource(R.drawable.merchant_bg);
            ((ImageView)((LinearLayout)v).getChildAt(0)).setImageResource(R.drawable.icon_settings_selected);
            this.mainActivity.homePage.setVisibility(View.GONE);
            this.mainActivity.zonePage.setVisibility(View.GONE);
            this.mainActivity.browsePage.setVisibility(View.GONE);
            this.mainActivity.settingsPage.setVisibility(View.VISIBLE);
        } else if (id == this.mainActivity.zoneTab.getId()){
        	if (this.mainActivity.getSupportFragmentManager().findFragmentByTag(this.mainActivity.zoneFragmentTag) == null) {
            	GoodsListFragment goodsListFragment = new GoodsListFragment();
                android.support.v4.app.FragmentTransaction transaction = this.mainActivity.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.zoneContentId, goodsListFragment, this.mainActivity.zoneFragmentTag);
                transaction.commit();
            }
        	
            this.mainActivity.titleText.setText(this.mainActivity.zoneTitle);
            ((ImageView)this.mainActivity.homeTab.getChildAt(0)).setImageResource(R.drawable.icon_home);
            ((ImageView)this.mainActivity.settingsTab.getChildAt(0)).setImageResource(R.drawable.icon_cloudsetting);
            ((ImageView)this.mainActivity.browseTab.getChildAt(0)).setImageResource(R.drawable.merchant_bg);
            ((ImageView)((LinearLayout)v).getChildAt(0)).setImageResource(R.drawable.icon_zone_selected);
            this.mainActivity.homePage.setVisibility(View.GONE);
            this.mainActivity.zonePage.setVisibility(View.VISIBLE);
            this.mainActivity.browsePage.setVisibility(View.GONE);
            this.mainActivity.settingsPage.setVisibility(View.GONE);
        } 
	}
}
