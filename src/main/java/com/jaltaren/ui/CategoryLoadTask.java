/*
 * Loads the menu configuration for MenuFragment and builds its left column of category tabs.
 * doInBackground fetches owner.menuUrl into menuConfig and builds one TextView per menuNames entry
 * in a vertical container, each with a CategoryClickListener holding its index. It then selects
 * the array for the first name as categories. onPostExecute adds the container to rootContainer,
 * sets a ProductAdapter on the grid when categories is non-empty, and hides the loading bar.
 */
package com.jaltaren.ui;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltaren.app.DisplayUtil;
import com.jaltaren.app.App;
import com.jaltaren.taobao.R;

import org.json.JSONException;
import org.json.JSONObject;

class CategoryLoadTask extends AsyncTask<Integer, Void, String> {
    final MenuFragment owner;

    CategoryLoadTask(MenuFragment host) {
        this.owner = host;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (this.owner.loadingBar != null) {
            this.owner.loadingBar.setVisibility( ProgressBar.VISIBLE);
        }
    }

    @Override
    protected String doInBackground(Integer... integers) {
        String text = App.fetchText(this.owner.menuUrl);
        try {
            // A JSON error leaves menuConfig null. The tabs are still built, but clicks then do
            // nothing because CategoryClickListener checks menuConfig.
            this.owner.menuConfig = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.owner.menuContainer = new LinearLayout(this.owner.getActivity());
        this.owner.menuContainer.setOrientation( LinearLayout.VERTICAL);
        // The column is a quarter of the screen wide.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtil.screenWidth / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.owner.menuContainer.setLayoutParams(params);
        this.owner.menuContainer.setGravity( Gravity.CENTER_HORIZONTAL);
        // Example: a 1080-pixel screen gives a 270-pixel column and 255-pixel square icons in
        // ProductAdapter.
        this.owner.iconSize = (DisplayUtil.screenWidth / 4) - 15;
        for (int i = 0; i < this.owner.menuNames.length; i++) {
            TextView categoryButton = new TextView(this.owner.getActivity());
            // The first tab starts selected with white text. Other tabs use the
            // same background at alpha 0, so changing the selection only changes alpha and color.
            if (i == 0) {
                categoryButton.setTextColor(Color.WHITE);
                categoryButton.setBackgroundResource(R.drawable.round_bg);
            } else {
                categoryButton.setBackgroundResource(R.drawable.round_bg);
                categoryButton.getBackground().setAlpha(0);
                categoryButton.setTextColor(this.owner.getResources().getColor(R.color.tab_bar_gray_text));
            }
            categoryButton.setOnClickListener(new CategoryClickListener(this,i));
            categoryButton.setText(this.owner.menuNames[i]);
            categoryButton.setTextSize(15.0F);
            categoryButton.setGravity( Gravity.CENTER);
            // Each tab fills the column width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each tab sits 70 pixels below the previous one, and the first sits 70 pixels below
            // the container top.
            lp.topMargin = 70;
            categoryButton.setLayoutParams(lp);
            this.owner.menuContainer.addView(categoryButton);
        }
        try {
            if (this.owner.menuConfig != null) {
                // menuNames[0] is read here, so menuNames must be non-empty. A missing or
                // non-array key throws JSONException and leaves categories unchanged.
                this.owner.categories = this.owner.menuConfig.getJSONArray(this.owner.menuNames[0]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        this.owner.rootContainer.addView(this.owner.menuContainer);
        // Without a non-empty categories array the grid gets no adapter, and
        // CategorySelectRunnable then skips all restyling.
        if (this.owner.categories != null && this.owner.categories.length() > 0) {
            this.owner.gridView.setAdapter(new ProductAdapter(this.owner));
        }
        if (this.owner.loadingBar.getVisibility() != ProgressBar.GONE) {
            this.owner.loadingBar.setVisibility( ProgressBar.GONE);
        }
        super.onPostExecute(result);
    }
}
