/*
 * Starts asynchronous Glide 3 loads of a URL into views: plain with placeholder and error
 * drawables, as a background, circle-cropped, or with caching turned off. Each method returns
 * without loading when the context is null, and Glide.with(context) ties the request to that
 * context's lifecycle, so the image is applied later rather than when the method returns.
 */
package com.raldania.hymerapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Image loading through Glide 3.
 */
public class ImageUtils {

    public static void initPic(Context context, ImageView imageView, String url, Priority priority,
                               Drawable placeholder, Drawable error) {
        if (context == null) {
            return;
        }
        Glide.with(context).load(url).priority(priority).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * Loads the image as the view's background (the targets are layouts as well as images).
     */
    public static void initDrawable(Context context, String url, View view) {
        if (context == null) {
            return;
        }
        // A custom ViewTarget is needed because into(View) only accepts ImageViews; this one sets
        // whatever drawable arrives as the background of any view, such as a layout.
        Glide.with(context).load(url).into(new ViewTarget<View, GlideDrawable>(view) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                view.setBackground(resource);
            }
        });
    }

    /**
     * Loads the image cropped to a circle.
     */
    public static void loadCircle(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // Here view is the target's ImageView; asBitmap above is what hands a Bitmap to
                // wrap, and setCircular rounds it using the shorter side.
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                circle.setCircular(true);
                view.setImageDrawable(circle);
            }
        });
    }

    /**
     * Loads the image bypassing the memory and disk caches.
     */
    public static void initPicNoCache(Context context, ImageView imageView, String url) {
        if (context == null) {
            return;
        }
        // Skipping both caches makes every call fetch the URL again, so a new image served under
        // the same URL shows.
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
}
