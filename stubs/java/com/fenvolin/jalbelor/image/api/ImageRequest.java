// Stand-in for the host app's image module: one image load. The placeholder shows first; the image
// of the URL or local file path is fetched and decoded off the main thread and put into the view on
// it. A failed load shows the error image when one is set, else leaves the placeholder.
package com.fenvolin.jalbelor.image.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageRequest {
    private final Context context;
    private int placeholder;
    private Drawable placeholderDrawable;
    private int error;
    private int width;
    private int height;
    private boolean circleCrop;
    private boolean centerCrop;
    private String url;
    private int resId;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;

    public ImageRequest(Context context) {
        this.context = context;
    }

    public ImageRequest placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public ImageRequest placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        return this;
    }

    public ImageRequest error(int resId) {
        error = resId;
        return this;
    }

    public ImageRequest size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageRequest circleCrop() {
        circleCrop = true;
        return this;
    }

    public ImageRequest decodeFormat(com.qualator.lib.imagehunter.Format format) {
        config = format.config;
        return this;
    }

    public ImageRequest centerCrop() {
        centerCrop = true;
        return this;
    }

    public ImageRequest load(String url) {
        this.url = url;
        return this;
    }

    public ImageRequest load(int resId) {
        this.resId = resId;
        return this;
    }

    public void into(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (resId != 0) {
            view.setImageResource(resId);
            return;
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else if (placeholderDrawable != null) {
            view.setImageDrawable(placeholderDrawable);
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        String source = url;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        new Thread(() -> {
            try (InputStream in = source.startsWith("/") ? new FileInputStream(source) : new URL(source).openStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size(), options);
                if (bitmap != null) {
                    main.post(() -> show(view, bitmap));
                } else {
                    main.post(() -> showError(view));
                }
            } catch (IOException | RuntimeException e) {
                Log.w("ImageRequest", "load failed: " + source + " " + e);
                main.post(() -> showError(view));
            }
        }, "image-load").start();
    }

    private void showError(ImageView view) {
        if (error != 0) {
            view.setImageResource(error);
        }
    }

    private void show(ImageView view, Bitmap bitmap) {
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        if (circleCrop) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
            drawable.setCircular(true);
            view.setImageDrawable(drawable);
        } else {
            view.setImageBitmap(bitmap);
        }
    }
}
