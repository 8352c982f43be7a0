/*
 * Binds Banner search results to rows of the shared goods layout for the search screen's paged
 * list. Each row's views are found once and kept in a ViewHolder tag, and prices carry the
 * activity's currency sign. A click on a row opens the item through FoundItemClickListener. The
 * Universal Image Loader singleton fetches an image only when the recycled row last showed another
 * URL.
 */
package com.jaltaren.taobao;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaren.adapter.PagedArrayAdapter;
import com.jaltaren.model.Banner;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class FoundListAdapter extends PagedArrayAdapter{

	final Ac_found_detail foundDetail;
	
	public FoundListAdapter(Ac_found_detail foundDetail, Activity activity, List items,
			Integer perPage) {
		super(activity, items, perPage);
		this.foundDetail = foundDetail;
	
		
	}
	
	/**
	 * A null convertView means a fresh row: it is inflated, its square image params are set, and
	 * its holder is stored as the tag that later reuse reads back.
	 */
	protected View bindView(int position, Banner item, View convertView) {
		
		ViewHolder holder;
        if(convertView==null){
        	convertView = foundDetail.inflater.inflate(R.layout.list_item_goods, null);            
            holder = new ViewHolder();
            
            holder.image = (ImageView) convertView.findViewById(R.id.item_image);
            // The image is a square of contentWidth pixels per side with 10 px margins.
            RelativeLayout.LayoutParams layout_params=new RelativeLayout.LayoutParams(foundDetail.contentWidth, foundDetail.contentWidth);
            layout_params.setMargins(10, 10, 10, 10);
            layout_params.addRule(RelativeLayout.CENTER_IN_PARENT); 
            layout_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            holder.image.setLayoutParams(layout_params); 
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.price = (TextView) convertView.findViewById(R.id.item_number);
            holder.originalPrice = (TextView) convertView.findViewById(R.id.original_price);
            // OR-ing adds strike-through to the original price while keeping the paint's other
            // flags.
            holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.sold = (TextView)convertView.findViewById(R.id.item_sold);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        
        holder.title.setText(item.getTitle());
        holder.price.setText(foundDetail.currencySign+item.getNowPrice());
        holder.originalPrice.setText(foundDetail.currencySign+item.getOriginPrice());
        holder.sold.setText(item.getDiscount()+foundDetail.discountSuffix);
        
		String imagePath = (String)(holder.image.getTag());
		
		convertView.setOnClickListener(new FoundItemClickListener(this,item));
		// load the image only when the recycled view shows another one
		if(imagePath == null || !imagePath.equals(item.getPicUrl()))
		{
			ImageLoader.getInstance().displayImage(item.getPicUrl(), holder.image);
		}
		holder.image.setTag(item.getPicUrl());
		
		return convertView;
		
	}

	/**
	 * PagedArrayAdapter passes items as Object, so every item in the list must be a Banner.
	 */
	@Override
	protected View getItemView(int position, Object item, View convertView) {
		return bindView(position, (Banner)item, convertView);
	}

	
}
