/*
 * Opens a tapped category item either in the in-app browser or in the native goods detail screen,
 * chosen by MainActivity.clickParams.
 */
package com.jaltaren.taobao;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jaltaren.model.Category;

class GuangItemClickListener implements OnClickListener{

	final GuangListAdapter adapter;
	private final Category item;

	GuangItemClickListener(GuangListAdapter adapter,Category item){
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Only the exact string "1" picks the browser; any other value goes to
		// GoodsDetailActivity.
		if(MainActivity.clickParams.equals("1"))
		{
			Intent intent = new Intent(adapter.guangDetail, TaobaoActivity.class);
			intent.putExtra("url", MainActivity.itemUrlPrefix+item.getId()+MainActivity.itemUrlSuffix);
			adapter.guangDetail.startActivity(intent);
		}
		else
		{
			Intent intent = new Intent(adapter.guangDetail, GoodsDetailActivity.class);
			intent.putExtra("id", item.getId());
			intent.putExtra("title", item.getTitle());
			intent.putExtra("pic_url", item.getPicUrl());
			// Both title and name carry getTitle.
			intent.putExtra("name", item.getTitle());
			intent.putExtra("price", item.getNowPrice()+"@"+item.getOriginPrice()+"@"+item.getDiscount());
			adapter.guangDetail.startActivity(intent);
		}
	}

}
