/*
 * Groups the image and four text views of one goods item.
 */
package com.jaltaren.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ImageView image;
    TextView title, sales, price, originalPrice;
}
