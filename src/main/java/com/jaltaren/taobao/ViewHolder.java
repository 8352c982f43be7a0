/*
 * Holds one goods row's title, price, original price, sold and image views for reuse.
 */
package com.jaltaren.taobao;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

	TextView title;
	TextView price;
	TextView originalPrice;
	TextView sold;
	ImageView image;
}
