/*
 * Fills PagedArrayAdapter's grid cells with Product data for a GoodsListFragment. A cell is
 * inflated once from goods_2_item, and its child views are kept in a GoodsViewHolder stored as the
 * layout's tag. Later binds reuse that holder. The inflater, item width and currency and discount
 * strings come from the owner fragment at bind time.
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

class GoodsAdapter extends PagedArrayAdapter {

	final GoodsListFragment owner;
	
	public GoodsAdapter(GoodsListFragment owner, Activity activity, List items,
			Integer columns, boolean useChainFilter) {
		super(activity, items, columns);
		
		this.owner = owner;
	}
	
	/**
	 * A null view means a new cell; any other view must carry a GoodsViewHolder tag from an
	 * earlier bind.
	 */
	protected View bindItem(int position, Product item, View view) {
		GoodsViewHolder holder;
		if (view == null) {
			RelativeLayout layout = (RelativeLayout) owner.inflater
					.inflate(R.layout.goods_2_item, null);

			holder = new GoodsViewHolder();
			holder.image = (ImageView) layout.findViewById(R.id.imageView);
			// The image is square, owner.itemWidth px per side, with 10 px margins.
			RelativeLayout.LayoutParams hp = new RelativeLayout.LayoutParams(owner.itemWidth, owner.itemWidth);
			hp.setMargins(10, 10, 10, 10);
			hp.addRule(RelativeLayout.CENTER_IN_PARENT);
			hp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			holder.image.setLayoutParams(hp);
			holder.title = (TextView) layout.findViewById(R.id.title);
			holder.price = (TextView) layout.findViewById(R.id.price);
			holder.originalPrice = (TextView) layout
					.findViewById(R.id.originalPrice);
			// Adds strike-through to the paint's existing flags, so the original price is drawn
			// crossed out.
			holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() |
					Paint.STRIKE_THRU_TEXT_FLAG);
			holder.salesCount = (TextView) layout.findViewById(R.id.salesCount);

			layout.setTag(holder);
			view = layout;
		} else {
			holder = (GoodsViewHolder) view.getTag();
		}

		holder.title.setText(item.getTitle());
		// Prices are prefixed with owner.currencySign, and the discount is followed by
		// owner.discountSuffix.
		holder.price.setText(owner.currencySign + item.getNowPrice());
		holder.originalPrice.setText(owner.currencySign + item.getOriginPrice());
		holder.salesCount.setText(item.getDiscount() + owner.discountSuffix);

		// A new listener on each bind makes a reused cell open the product it now shows.
		view.setOnClickListener(new GoodsClickListener(this, item));

		// only load the image when the view shows a different picture
		String temp = (String) holder.image.getTag();
		// The tag holds the URL last given to this image. Rebinding the same product skips
		// displayImage, while a null tag or a different URL starts a load.
		if (temp == null || !temp.equals(item.getPicUrl())) {
			ImageLoader.getInstance().displayImage(item.getPicUrl(),
					holder.image);
		}
		holder.image.setTag(item.getPicUrl());

		return view;
	}
	
	@Override
	protected View getItemView(int position, Object item, View view) {
		// Each list item must be a Product, or the cast throws.
		return bindItem(position, (Product)item, view);
	}
}
