/*
 * Holds a grid cell's icon and title views, stored as the cell's tag by ProductAdapter.
 */
package com.jaltaren.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {
    ImageView icon;
    TextView title;
}
