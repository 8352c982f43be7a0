/*
 * Opens TaobaoActivity on click, passing a "url" extra made of a URL prefix, the item id and a
 * query suffix.
 */
package com.jaltaren.taobao;

import android.content.Intent;
import android.view.View;

import com.jaltaren.app.App;

//按钮事件
class BuyClickListener implements View.OnClickListener {
	final GoodsDetailActivity activity;
	
	BuyClickListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With a null imageLoader, App is initialised first and the activity's own prefix and
		// suffix are used, the suffix extended with device id, version name, the app_channel
		// resource and a fixed sche parameter; otherwise MainActivity's static prefix and suffix
		// are used unchanged.
		if (MainActivity.imageLoader == null) {
			App.init(this.activity);	
			String suffix = activity.itemUrlSuffix + App.getDeviceId() + "&app_version=" + App.getVersionName() + "&app_channel="
					+ activity.getResources().getString(R.string.app_channel) + "&sche=wsl_hjkj";
			Intent intent = new Intent(activity, TaobaoActivity.class);
			intent.putExtra("url", activity.itemUrlPrefix + activity.id + suffix);
			activity.startActivity(intent);
		}
		else {
			Intent intent = new Intent(activity, TaobaoActivity.class);
			intent.putExtra("url", MainActivity.itemUrlPrefix + activity.id + MainActivity.itemUrlSuffix);
			activity.startActivity(intent);
		}	
	}
	
}
