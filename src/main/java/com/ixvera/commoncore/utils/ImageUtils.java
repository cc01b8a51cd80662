package com.ixvera.commoncore.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL into an ImageView with Glide, optionally with a placeholder that also
 * stands for a failed load.
 */
public class ImageUtils {

    public static void getPic(String url, ImageView imageView, Context context) {
        // The request follows the lifecycle of context and is cancelled with it.
        Glide.with(context).load(url).into(imageView);
    }

    public static void getPic(String url, ImageView imageView, Context context, int placeholder) {
        // The same resource shows while loading and after a failed load, so a failure looks like
        // an unloaded image.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
