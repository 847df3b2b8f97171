/*
 * Wraps Glide's request builder in a fluent chain where each call updates static state and returns
 * the same singleton. A caller picks a RequestManager with a with overload, starts a request with
 * a load overload, optionally adjusts it with placeholder, error, transform or format calls, and
 * ends with into. Because mRequestManager and mDrawableTypeRequest are static, calls must run in
 * the order with, then load, then the rest, and all chains share and overwrite the same request.
 * init decides whether http and https loads carry a Referer header built from its string.
 */
package com.ellaria.gechuan.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.net.URL;

/**
 * 这里只列出了常用的api，可以自行进行横向扩展。
 * 横向扩展需要在mDrawableTypeRequest、mRequestManager上进行操作。
 */

public class GlideUtils {
    /**
     * Request built by the latest load call; every modifier and into call acts on it, so they
     * throw a NullPointerException if no load has run yet.
     */
    public static DrawableTypeRequest mDrawableTypeRequest;
    /**
     * Set by the latest with call and read by every load overload, so with must come first.
     */
    public static RequestManager mRequestManager;
    private static GlideUtils instance;

    /**
     * Lazily creates one shared instance, checking again inside the class lock so two threads that
     * both pass the first null check do not each construct one.
     */
    public static GlideUtils getInstance() {
        if (instance == null) {
            synchronized (GlideUtils.class) {
                if (instance == null) {
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Until init runs, isOpen is false and headers is null, so URLs are loaded without extra
     * headers.
     */
    private static boolean isOpen;
    private static String headerStr;
    private static LazyHeaders headers;

    public static void init(boolean isOpen, String headerStr) {
        GlideUtils.isOpen = isOpen;
        GlideUtils.headerStr = headerStr;
        // Headers are built once here and reused by every later GlideUrl while isOpen is true.
        headers = new LazyHeaders.Builder().addHeader("Referer", GlideUtils.headerStr).build();
    }


    /**
     * Attaches the Referer headers only when init enabled them; otherwise the URL is wrapped bare.
     */
    private GlideUrl getGlideUrl(String url) {
        return isOpen ? new GlideUrl(url, headers) : new GlideUrl(url);
    }

    private GlideUrl getGlideUrl(URL url) {
        return isOpen ? new GlideUrl(url, headers) : new GlideUrl(url);
    }

    public GlideUtils with(Context context) {
        mRequestManager = Glide.with(context);
        return this;
    }

    public GlideUtils with(Activity activity) {
        mRequestManager = Glide.with(activity);
        return this;
    }

    public GlideUtils with(FragmentActivity activity) {
        mRequestManager = Glide.with(activity);
        return this;
    }

    public GlideUtils with(Fragment fragment) {
        mRequestManager = Glide.with(fragment);
        return this;
    }

    public GlideUtils with(androidx.fragment.app.Fragment fragment) {
        mRequestManager = Glide.with(fragment.getActivity());
        return this;
    }


    public GlideUtils load(String string) {
        if (!TextUtils.isEmpty(string) && (string.startsWith("http://") || string.startsWith("https://"))) {
            GlideUrl glideUrl = getGlideUrl(string);
            mDrawableTypeRequest = mRequestManager.load(glideUrl);
        } else {
            mDrawableTypeRequest = mRequestManager.load(string);
        }
        return this;
    }


    public GlideUtils load(Uri uri) {
        mDrawableTypeRequest = mRequestManager.load(uri);
        return this;
    }

    public GlideUtils load(File file) {
        mDrawableTypeRequest = mRequestManager.load(file);
        return this;
    }


    public GlideUtils load(Integer resourceId) {
        mDrawableTypeRequest = mRequestManager.load(resourceId);
        return this;
    }


    public GlideUtils load(URL url) {
        // A null URL is passed on as a null model instead of being wrapped.
        GlideUrl glideUrl = url == null ? null : getGlideUrl(url);
        mDrawableTypeRequest = mRequestManager.load(glideUrl);
        return this;
    }

    public GlideUtils load(byte[] model) {
        mDrawableTypeRequest = mRequestManager.load(model);
        return this;
    }


    public GlideUtils error(int resourceId) {
        mDrawableTypeRequest.error(resourceId);
        return this;
    }

    public GlideUtils error(Drawable drawable) {
        mDrawableTypeRequest.error(drawable);
        return this;
    }

    public GlideUtils bitmapTransform(Transformation<Bitmap>... bitmapList) {
        mDrawableTypeRequest.bitmapTransform(bitmapList);
        return this;
    }

    public GlideUtils placeholder(int resourceId) {
        mDrawableTypeRequest.placeholder(resourceId);
        return this;
    }

    public GlideUtils placeholder(Drawable drawable) {
        mDrawableTypeRequest.placeholder(drawable);
        return this;
    }

    /**
     * Delegates to bitmapTransform, the same call the method above makes.
     */
    public GlideUtils transform(Transformation<Bitmap>... bitmapList) {
        mDrawableTypeRequest.bitmapTransform(bitmapList);
        return this;
    }

    public GlideUtils transform(BitmapTransformation... transformations) {
        mDrawableTypeRequest.transform(transformations);
        return this;
    }

    public GlideUtils asBitmap() {
        mDrawableTypeRequest.asBitmap();
        return this;
    }

    public GlideUtils asGif() {
        mDrawableTypeRequest.asGif();
        return this;
    }

    public GlideUtils into(ImageView imageView) {
        mDrawableTypeRequest.into(imageView);
        return this;
    }

    public GlideUtils into(Target target) {
        mDrawableTypeRequest.into(target);
        return this;
    }

    /**
     * Starts a load at the given pixel size without a view; the target Glide returns is not kept,
     * and this instance is returned for chaining.
     */
    public GlideUtils into(int width, int height) {
        mDrawableTypeRequest.into(width, height);
        return this;
    }
}
