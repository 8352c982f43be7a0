/*
 * Adapter for the home fragment's product rows, built on PagedArrayAdapter, which hands each item
 * to getItemView. bindView inflates homepage_list_item through the fragment's inflater and keeps
 * the row's views in a ViewHolder stored as the row's tag. It fills title, prices and discount
 * from the Product using the fragment's currency sign and discount suffix, attaches an
 * ItemClickListener and loads the picture with Universal Image Loader. Image size and clickable
 * are fixed once, in the constructor.
 */
package com.jaltaren.ui;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaren.adapter.PagedArrayAdapter;
import com.jaltaren.taobao.R;
import com.jaltaren.model.Product;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Row adapter for both home lists. topEntry picks the image width and whether a tap opens the
 * product.
 */
class HomeGoodsAdapter extends PagedArrayAdapter {
	
	/**
	 * Side in pixels of the square image. It is read once from topItemWidth or bottomItemWidth
	 * when the adapter is built.
	 */
	private int imageSize;
	boolean clickable;
	final HomeFragment host;
	public HomeGoodsAdapter(HomeFragment host, Activity context, List<Product> items, Integer limit, boolean topEntry) {
		super(context, items, limit);
		this.host = host;
		this.clickable = topEntry;
		if(topEntry)
			this.imageSize = this.host.topItemWidth;
		else 
			this.imageSize = this.host.bottomItemWidth;
	}

	@Override
	protected View getItemView(int position, Object item, View convertView) {
		// The cast assumes every item in the adapter's list is a Product.
		return bindView(position, (Product) item, convertView);
	}

	protected View bindView(int position, Product item, View convertView) {
		ViewHolder holder;
		// New rows get square image params sized from imageSize. Recycled rows reuse the holder
		// kept in their tag.
		if (convertView == null) {
			// Inflated with a null parent, so the XML root's layout params are not applied; the
			// image's params are set by hand below.
			convertView = (RelativeLayout) this.host.inflater.inflate(R.layout.homepage_list_item,
					null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.home_item_image);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					this.imageSize, this.imageSize);
			// Margins of 10 pixels on every side of the image.
			layoutParams.setMargins(10, 10, 10, 10);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			holder.image.setLayoutParams(layoutParams);
			holder.title = (TextView) convertView
					.findViewById(R.id.item_goods_name);
			
			holder.price = (TextView) convertView
					.findViewById(R.id.item_goods_price_current);
			holder.originalPrice = (TextView) convertView
					.findViewById(R.id.item_goods_price_origin);
			// Strikethrough is added to the paint's existing flags.
			holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() |
					Paint.STRIKE_THRU_TEXT_FLAG);
			holder.sales = (TextView) convertView
					.findViewById(R.id.item_goods_price_sales);
			convertView.setTag(holder);
		} else {
			// view already defined, retrieve view holder
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(item.getTitle());
		// currencySign is prefixed to both prices and discountSuffix is appended to the discount.
		holder.price.setText(this.host.currencySign + item.getNowPrice());
		holder.originalPrice.setText(this.host.currencySign + item.getOriginPrice());
		// The view named sales is given the discount followed by the suffix, not a sales count.
		holder.sales.setText(item.getDiscount() + this.host.discountSuffix);
		// A fresh listener on every bind makes a recycled row's click carry the item it currently
		// shows.
		convertView.setOnClickListener(new ItemClickListener(this, item));
		// The image tag holds the URL last requested for this view, so a recycled row already
		// showing that URL skips reloading.
		String image = (String) holder.image.getTag();
		if(image == null || !image.equals(item.getPicUrl())){
			ImageLoader.getInstance().displayImage(
				item.getPicUrl(), holder.image);
		}
		holder.image.setTag(item.getPicUrl());
		return convertView;
	}
	
	
	
}
