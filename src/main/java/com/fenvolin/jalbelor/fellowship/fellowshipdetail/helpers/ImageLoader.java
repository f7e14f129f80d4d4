/*
 * Loads a remote image into an ImageView through the framework's image service, decoding it in
 * RGB_565.
 */
package com.fenvolin.jalbelor.fellowship.fellowshipdetail.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fenvolin.jalbelor.image.api.IImageService;
import com.qualator.framework.Framework;
import com.qualator.lib.imagehunter.Format;

/**
 * 图片加载工具类
 */
public class ImageLoader {
    /**
     * 加载图片到指定的ImageView
     *
     * @param context   上下文
     * @param imageView 目标ImageView
     * @param imageUrl  图片URL
     */
    public static void loadImage(Context context, ImageView imageView, String imageUrl) {
        // An empty or null URL returns early, leaving whatever the view already shows.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // The service is looked up on every call and used without a null check.
        IImageService imageService = (IImageService) Framework.service("image_service");
        imageService.with(context)
                .decodeFormat(Format.RGB_565)
                .load(imageUrl)
                .into(imageView);
    }
}
