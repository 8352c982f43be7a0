/*
 * Caches the child views of one goods cell so rebinding skips findViewById lookups.
 */
package com.jaltaren.ui;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView originalPrice;
	TextView salesCount;
}
