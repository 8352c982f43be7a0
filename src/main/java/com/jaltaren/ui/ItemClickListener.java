/*
 * Opens the tapped product when the adapter allows clicks, and otherwise shows a short not-open
 * toast. MainActivity.clickParams picks the screen: "1" opens TaobaoActivity on a URL built from
 * the item id, and any other value opens GoodsDetailActivity with the product's fields as extras.
 */
package com.jaltaren.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaltaren.taobao.GoodsDetailActivity;
import com.jaltaren.taobao.MainActivity;
import com.jaltaren.taobao.R;
import com.jaltaren.taobao.TaobaoActivity;
import com.jaltaren.model.Product;

class ItemClickListener implements View.OnClickListener{
	private final Product item;
	final HomeGoodsAdapter adapter;
	
	ItemClickListener(HomeGoodsAdapter adapter, Product item){
		this.adapter = adapter;
		this.item = item;
	}

		@Override
		public void onClick(View v) {
			if(this.adapter.clickable){
				if (MainActivity.clickParams.equals("1")) {
					Intent intent = new Intent(this.adapter.host.getActivity(), TaobaoActivity.class);
					// The URL is the prefix, the numeric item id and the suffix joined with no
					// separator added.
					intent.putExtra("url", MainActivity.itemUrlPrefix + this.item.getNumIid() + MainActivity.itemUrlSuffix);
					this.adapter.host.startActivity(intent);
				} else {
					Intent intent = new Intent(this.adapter.host.getActivity(), GoodsDetailActivity.class);
					intent.putExtra("by", "yes");
					intent.putExtra("id", this.item.getNumIid());
					intent.putExtra("title", this.item.getTitle());
					intent.putExtra("pic_url", this.item.getPicUrl());
					intent.putExtra("name", this.item.getTitle());
					intent.putExtra("price", this.item.getNowPrice()
							+ "@" + this.item.getOriginPrice() + "@" + this.item.getDiscount());
					this.adapter.host.startActivity(intent);
				}
			}
			else{
				Toast.makeText(this.adapter.host.getActivity(), this.adapter.host.getResources().getString(R.string.not_open), Toast.LENGTH_SHORT).show();
			}
		}

}
