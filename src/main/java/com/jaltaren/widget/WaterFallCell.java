/*
 * An image view that shows one product in a waterfall grid and holds its grid position, column
 * width, handler and product. A click starts the product's activity, and startLayoutThread sizes
 * the view on another thread. loadImage requests the picture only while loaded is false; recycle
 * drops the image and clears that flag, so a later loadImage fetches it again.
 */
package com.jaltaren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jaltaren.model.Product;
import com.jaltaren.taobao.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class WaterFallCell extends ImageView {
	
	private int mID;
	
	private int mRow;
	
	private int mColumn;
	
	/**
	 * Must be set before startLayoutThread, which sends message 1 carrying this cell to it.
	 */
	Handler mHandler;
	
	Product mItem;
	
	int mHeight;
	
	/**
	 * Must be set before startLayoutThread, because the layout thread derives the height from it.
	 */
	int mColumnWidth;
	
	private View mContentView;
	
	private int mCount;
	
	Context context;
	
	/**
	 * Starts true, so loadImage does nothing until recycle runs or a caller sets it false.
	 */
	public boolean loaded = true;
	
	private Paint cornerPaint;
	private Paint clearPaint;
	private int radiusX = 5;
	private int radiusY = 5;
	
	
	public WaterFallCell(Context context) {
		super(context);
		this.context = context;
		init(context,null);
	}

	public WaterFallCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init(context,attrs);
	}

	public WaterFallCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context,attrs);
	}
	
	private void init(Context context, AttributeSet attrs){
		this.setDrawingCacheEnabled(true);
		this.setOnClickListener(clickListener);
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.RoundImageView);
			// indices 0 and 1 of RoundImageView: horizontal and vertical roundness
			radiusX = typedArray.getDimensionPixelSize(0, radiusX);
			radiusY = typedArray.getDimensionPixelSize(1, radiusY);
			typedArray.recycle();
		} else {
			// Without attributes, the default radii are scaled by density. The int compound
			// assignment truncates, so 5 at density 1.5 becomes 7.
			final float density = context.getResources().getDisplayMetrics().density;
			radiusX *= density;
			radiusY *= density;
		}
		cornerPaint = new Paint();
		cornerPaint.setColor(Color.WHITE);
		cornerPaint.setAntiAlias(true);
		// DST_OUT removes existing pixels wherever this paint draws.
		cornerPaint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT));
		clearPaint = new Paint();
		clearPaint.setXfermode(null);
	}
	
	public void startLayoutThread(){
		new CellLayoutThread(this).start();
	}
	public void loadImage(){
		if(!loaded){
			ImageLoader.getInstance().displayImage(mItem.getPicUrl(), this);
			// Set as soon as the request is issued, so repeated calls made before the image
			// arrives don't request it again.
			loaded = true;
		}
	}
	
	public void recycle(){
		// The drawable is kept before clearing so that its callback can be detached afterwards,
		// which unlinks it from this view.
		Drawable oldDrawable = this.getDrawable();
		this.setBackgroundDrawable(null);
		this.setImageBitmap(null);
		if(oldDrawable != null){
			oldDrawable.setCallback(null);
		}
		loaded = false;
	}
	
	
	public int getmColumn() {
		return mColumn;
	}

	public int getmColumnWidth() {
		return mColumnWidth;
	}

	public View getmContentView() {
		return mContentView;
	}

	public int getmCount() {
		return mCount;
	}

	public Handler getmHandler() {
		return mHandler;
	}

	public int getmHeight() {
		return mHeight;
	}

	public int getmID() {
		return mID;
	}

	public Product getmItem() {
		return mItem;
	}

	public int getmRow() {
		return mRow;
	}

	public void setmColumn(int mColumn) {
		this.mColumn = mColumn;
	}

	public void setmColumnWidth(int mColumnWidth) {
		this.mColumnWidth = mColumnWidth;
	}

	public void setmContentView(View mContentView) {
		this.mContentView = mContentView;
	}

	public void setmCount(int mCount) {
		this.mCount = mCount;
	}

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	public void setmHeight(int mHeight) {
		this.mHeight = mHeight;
	}

	public void setmID(int mID) {
		this.mID = mID;
	}

	public void setmItem(Product item) {
		this.mItem = item;
	}

	public void setmRow(int mRow) {
		this.mRow = mRow;
	}

	/**
	 * Field initializers run before the constructor bodies call init, so this listener already
	 * exists when init registers it.
	 */
	private OnClickListener clickListener = new CellClickListener(this);
}
