/*
 * Opens one search result in the in-app browser. A click builds a TaobaoActivity intent whose url
 * extra wraps the item's id in MainActivity's item URL prefix and suffix.
 */
package com.jaltaren.taobao;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jaltaren.model.Banner;

class FoundItemClickListener implements OnClickListener{

	final FoundListAdapter adapter;
	private final Banner item;

	FoundItemClickListener(FoundListAdapter adapter,Banner item){
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(adapter.foundDetail, TaobaoActivity.class);

		intent.putExtra("url", MainActivity.itemUrlPrefix+item.getItemId()+MainActivity.itemUrlSuffix);
		adapter.foundDetail.startActivity(intent);
	}

}
