/*
 * Opens a tapped product, choosing the screen by MainActivity.clickParams. With "1",
 * TaobaoActivity gets a URL made of MainActivity's prefix, the product's numeric id and its
 * suffix. Any other value opens GoodsDetailActivity with the product fields as extras.
 */
package com.jaltaren.ui;

import android.content.Intent;
import android.view.View;

import com.jaltaren.taobao.GoodsDetailActivity;
import com.jaltaren.taobao.MainActivity;
import com.jaltaren.taobao.TaobaoActivity;
import com.jaltaren.model.Product;

class GoodsClickListener implements View.OnClickListener {

	final GoodsAdapter adapter;
	private final Product goods;

	GoodsClickListener(GoodsAdapter adapter, Product goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		if (MainActivity.clickParams.equals("1")) {
			Intent intent = new Intent(adapter.owner.getActivity(), TaobaoActivity.class);
			intent.putExtra("url",
					MainActivity.itemUrlPrefix + goods.getNumIid()
							+ MainActivity.itemUrlSuffix);
			adapter.owner.startActivity(intent);
		} else {
			Intent intent = new Intent(adapter.owner.getActivity(),
					GoodsDetailActivity.class);
			intent.putExtra("by", "yes");
			intent.putExtra("id", goods.getNumIid());
			intent.putExtra("title", goods.getTitle());
			intent.putExtra("pic_url", goods.getPicUrl());
			intent.putExtra("name", goods.getTitle());
			// Joins now price, original price and discount with @; for example, 59, 99 and 6 give
			// "59@99@6".
			intent.putExtra("price", goods.getNowPrice() + "@"
					+ goods.getOriginPrice() + "@" + goods.getDiscount());
			adapter.owner.startActivity(intent);
		}
	}
}
