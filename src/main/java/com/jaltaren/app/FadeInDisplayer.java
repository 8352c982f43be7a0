/*
 * Image-loader displayer that puts the loaded bitmap on the view and fades it from transparent to
 * opaque over 300 ms, returning the same bitmap.
 */
package com.jaltaren.app;

import android.graphics.Bitmap;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/**
 * 定制图片载入动画，即载入后的显示效果
 * 
 */
public class FadeInDisplayer implements BitmapDisplayer {

    @Override
    public Bitmap display(Bitmap bitmap, ImageView imageView, LoadedFrom from) {
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(300);
        // The bitmap is set before the animation starts, so the fade applies to the new image.
        imageView.setImageBitmap(bitmap);
        imageView.startAnimation(anim);
        return bitmap;
    }

}
