package com.jaltaren.app;

import android.graphics.Bitmap;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.b.a.b.a.g;

/**
 * 定制图片载入动画，即载入后的显示效果
 * 
 */
public class FadeInDisplayer implements com.b.a.b.c.a {

    /**
     * Sets the bitmap first, then fades it from fully transparent to opaque over 300 ms. Returns
     * the same bitmap.
     */
    @Override
    public Bitmap a(Bitmap bitmap, ImageView imageView, g from) {
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(300);
        imageView.setImageBitmap(bitmap);
        imageView.startAnimation(anim);
        return bitmap;
    }

}
