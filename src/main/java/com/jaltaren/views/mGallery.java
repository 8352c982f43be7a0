/*
 * Gallery subclass that adds no behaviour of its own. Its three constructors pass context,
 * attributes and default style straight to Gallery, so it acts exactly as the platform widget.
 */
package com.jaltaren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The app's Gallery, used from layouts (the welcome pages).
 */
public class mGallery extends Gallery {

	public mGallery(Context context) {
		super(context);
	}

	public mGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public mGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
