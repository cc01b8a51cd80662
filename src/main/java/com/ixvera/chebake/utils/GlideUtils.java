package com.ixvera.chebake.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide shortcuts: round avatars, and a view drawn into a bitmap for sharing.
 */
public class GlideUtils {

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // Crops the image to a circle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Draws a laid-out view at its current size.
     */
    public static Bitmap view2Bitmap(View view) {
        // Only after layout: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
