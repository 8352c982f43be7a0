/*
 * WebView subclass that adds no behaviour of its own. Its three constructors pass context,
 * attributes and default style straight to WebView, so it acts exactly as the platform widget.
 */
package com.jaltaren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView, used from layouts (the in-app browser and topic pages).
 */
public class mWebview extends WebView {

	public mWebview(Context context) {
		super(context);
	}

	public mWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public mWebview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
