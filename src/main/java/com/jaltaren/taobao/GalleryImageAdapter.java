/*
 * Feeds the welcome gallery with the drawable ids in activity.imageIds: one full-size, centered
 * image per position on the welcome background color.
 */
package com.jaltaren.taobao;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

class GalleryImageAdapter extends BaseAdapter{

	final WelcomeActivity activity;
	
	 GalleryImageAdapter(WelcomeActivity activity){		 
		this.activity = activity;
		
	}

	@Override
	public int getCount() {
		return activity.imageIds.length;
	}

	@Override
	public Object getItem(int position) {
		return activity.imageIds[position];
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}

	/**
	 * A new ImageView is built on every call; convertView is not reused.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(activity.getApplicationContext());
		imageView.setBackgroundColor(activity.getResources().getColor(R.color.welcome_background));
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT,
                Gallery.LayoutParams.FILL_PARENT));
		imageView.setImageResource(activity.imageIds[position]);
		return imageView;
	}

	

}
