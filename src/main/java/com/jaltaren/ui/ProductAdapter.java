/*
 * Feeds MenuFragment's grid from host.categories, a JSON array of category objects, where each
 * cell shows an object's name and an image chosen by its cid. It reads host.categories on every
 * call, so CategoryClickListener can swap the array and CategorySelectRunnable only needs
 * notifyDataSetChanged.
 */
package com.jaltaren.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jaltaren.taobao.R;

import org.json.JSONException;
import org.json.JSONObject;

class ProductAdapter extends BaseAdapter {
	final MenuFragment host;
	
    public ProductAdapter(MenuFragment host) {
    	this.host = host;
    }

    public int getCount() {
        // categories must be non-null once the adapter is set, and CategoryLoadTask checks this
        // before creating it.
        return this.host.categories.length();
    }

    public Object getItem(int position) {
        return this.host.categories.opt(position);
    }

    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across a category switch.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        JSONObject goods = null;
        try {
            goods = (JSONObject) this.host.categories.get(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // optString gives an empty string when a key is missing.
        String name = goods.optString("name");
		String id = goods.optString("cid");
        if (convertView == null) {
            // A new cell gets its holder and a square icon of host.iconSize pixels once. Recycled
            // cells reuse both through the tag.
            convertView = this.host.inflater.inflate(R.layout.menu_grid_item, null);
            holder = new ProductViewHolder();
            holder.icon = ((ImageView) convertView.findViewById(R.id.menu_item_icon));
            // Icons are square, host.iconSize pixels on each side.
            ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(this.host.iconSize, this.host.iconSize);
            holder.icon.setLayoutParams(lp);
            holder.title = ((TextView) convertView.findViewById(R.id.menu_item_desc));
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        holder.title.setText(name);
        // The category image is looked up by its cid
        ImageLoader.getInstance().displayImage("http://api.example/app/static/images/img_zhideguang/" + id + ".jpg", holder.icon, new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(20)).build());
        return convertView;
    }
}
