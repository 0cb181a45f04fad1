/*
 * Loads an image URL into an ImageView with Glide, tied to the given context's lifecycle, either
 * unchanged or cropped to a circle.
 */
package com.AlvaTix.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载网络图片
 */
public class GlideUtils {

    public static void loadImage(String url, Context context, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadCircleImage(String url, Context context, ImageView imageView) {
        // circleCropTransform keeps the largest centred circle, so the corners of a rectangular
        // source are cut away.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
