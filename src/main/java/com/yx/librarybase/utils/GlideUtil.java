/*
 * Thin wrappers over Glide that load a url or a gif resource into an ImageView, with the request
 * tied to the given context through Glide.with.
 */
package com.yx.librarybase.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class GlideUtil {

    public static void loadImageUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * errorRes shows while loading and when the url is empty or fails.
     */
    public static void loadImageUrl(Context context, int errorRes, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(errorRes).error(errorRes).into(imageView);
    }

    public static void drawGif(Context context, ImageView imageView, int gifRes, int errorRes) {
        // Because of asGif, a resource that is not a GIF fails to load and shows errorRes.
        Glide.with(context).asGif().load(gifRes).error(errorRes).into(imageView);
    }
}
