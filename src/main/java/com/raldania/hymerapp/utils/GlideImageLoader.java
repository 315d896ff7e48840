/*
 * Adapts the youth banner ImageLoader to Glide: each banner page gets a RoundRectImageView, and
 * displayImage loads the page's path into it.
 */
package com.raldania.hymerapp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(final Context context, Object path, final ImageView imageView) {
        // Sets center-crop before loading so the rounded view fills its bounds.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // path is passed straight to Glide, so it can be any model Glide accepts, such as a URL
        // string or a File.
        Glide.with(context)
                .load(path)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource,
                                                GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // The drawable is applied only if the context captured at call time is
                        // non-null.
                        if (context != null) {
                            imageView.setImageDrawable(resource);
                        }
                    }
                });
    }

    //提供自定义的imageView,因为项目中使用的imageView都是圆角的imageview,这里重点别忘了crop
    @Override
    public ImageView createImageView(Context context) {
        // Banner calls this once per page and then passes the returned view to displayImage.
        RoundRectImageView imageView = new RoundRectImageView(context);
        return imageView;
    }
}
