/*
 * Binds Category items of the category listing to rows of the goods layout, in the same way as the
 * search list adapter. Row views are kept in a ViewHolder tag, the image is a contentWidth square,
 * and prices carry the activity's currency sign. A click goes through GuangItemClickListener, and
 * the image loader runs only when the row's image tag holds a different URL.
 */
package com.jaltaren.taobao;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaren.adapter.PagedArrayAdapter;
import com.jaltaren.model.Category;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class GuangListAdapter extends PagedArrayAdapter{

	final Ac_guang_detail guangDetail;

	public GuangListAdapter(Ac_guang_detail guangDetail, Activity activity, List items,
			Integer perPage) {
		super(activity, items, perPage);
		this.guangDetail = guangDetail;
	}

	/**
	 * Uses the same row layout as the found list: getTitle fills the title and getPicUrl is
	 * the image URL.
	 */
	protected View bindView(int position, Category item, View convertView) {

		ViewHolder holder;
		// A new row is inflated and its holder saved as its tag; a recycled row reads the holder
		// back.
		if(convertView==null){
			convertView = guangDetail.inflater.inflate(R.layout.list_item_goods, null);            
			holder = new ViewHolder();

			holder.image = (ImageView) convertView.findViewById(R.id.item_image);
			// A square image of contentWidth pixels with 10 px margins, set once per new row.
			RelativeLayout.LayoutParams layout_params=new RelativeLayout.LayoutParams(guangDetail.contentWidth, guangDetail.contentWidth);
			layout_params.setMargins(10, 10, 10, 10);
			layout_params.addRule(RelativeLayout.CENTER_IN_PARENT); 
			layout_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			holder.image.setLayoutParams(layout_params); 
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.price = (TextView) convertView.findViewById(R.id.item_number);
			holder.originalPrice = (TextView) convertView.findViewById(R.id.original_price);
			// OR-ing keeps the paint's other flags and adds strike-through to the original price.
			holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.sold = (TextView)convertView.findViewById(R.id.item_sold);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}

		holder.title.setText(item.getTitle());
		holder.price.setText(guangDetail.currencySign+item.getNowPrice());
		holder.originalPrice.setText(guangDetail.currencySign+item.getOriginPrice());
		holder.sold.setText(item.getDiscount()+guangDetail.discountSuffix);

		// The URL last bound to this image view, or null when the row is new; it is set at the end
		// of this method.
		String imagePath = (String)(holder.image.getTag());


		// A new listener on each bind ties the click to the item shown now, not to the one the row
		// showed before.
		convertView.setOnClickListener(new GuangItemClickListener(this,item));
		// load the image only when the recycled view shows another one
		if(imagePath == null || !imagePath.equals(item.getPicUrl()))
		{
			ImageLoader.getInstance().displayImage(item.getPicUrl(), holder.image);
		}
		holder.image.setTag(item.getPicUrl());

		return convertView;
	}

	@Override
	protected View getItemView(int position, Object item, View convertView) {
		// The cast assumes every item in the list is a Category.
		return bindView(position, (Category)item, convertView);
	}


}
