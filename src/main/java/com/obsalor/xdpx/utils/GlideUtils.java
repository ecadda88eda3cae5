/*
 * Thin wrappers that each start a Glide request bound to the given Context and load it into an
 * ImageView; they differ only in the RequestOptions applied, such as placeholders, error images,
 * circle crop or rounded corners. The head and group-avatar variants all go through
 * loadRoundError, which uses one image for both the loading state and the failure state. saveScan
 * stands apart and only broadcasts a media-scan request for a file.
 */
package com.obsalor.xdpx.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obsalor.xdpx.R;

import java.io.File;

/**
 * 图片加载（Glide）。model 可以是网址、本地路径、资源 id、Drawable 等。
 */
public class GlideUtils {

    /**
     * 加载中/失败时的浅灰底色
     */
    private static final int GRAY = Color.parseColor("#F2F2F2");

    public static void load(Context context, ImageView imageView, Object model) {
        // Glide.with(context) ties the request to that context's lifecycle, and into() replaces
        // any earlier request on the same view.
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * 加载中和失败时显示 defaultRes
     */
    public static void load(Context context, ImageView imageView, Object model, int defaultRes) {
        load(context, imageView, model, defaultRes, defaultRes);
    }

    public static void load(Context context, ImageView imageView, Object model, int placeholder, int error) {
        Glide.with(context).load(model).apply(new RequestOptions().placeholder(placeholder).error(error)).into(imageView);
    }

    public static void loadGifRes(Context context, ImageView imageView, int resId) {
        Glide.with(context).asGif().load(resId).into(imageView);
    }

    /**
     * 圆形
     */
    public static void loadCircle(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 加载中和失败时显示灰底
     */
    public static void loadGray(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).apply(new RequestOptions().placeholder(new ColorDrawable(GRAY))
                .error(new ColorDrawable(GRAY))).into(imageView);
    }

    /**
     * 圆形头像，加载中和失败时显示灰底
     */
    public static void loadGrayhead(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform().placeholder(new ColorDrawable(GRAY))
                .error(new ColorDrawable(GRAY))).into(imageView);
    }

    /**
     * 圆角 4dp
     */
    public static void loadRound(Context context, ImageView imageView, Object model) {
        loadRound(context, imageView, model, 4);
    }

    /**
     * 圆角 radius dp
     */
    public static void loadRound(Context context, ImageView imageView, Object model, int radius) {
        // RoundedCorners takes pixels, so radius is converted from dp before the transform is
        // built.
        Glide.with(context).load(model).apply(RequestOptions.bitmapTransform(
                new RoundedCorners(PixelUtil.dip2px(context, radius)))).into(imageView);
    }

    /**
     * 圆形，失败时显示 error
     */
    public static void loadRoundError(Context context, ImageView imageView, Object model, int error) {
        // error doubles as the placeholder, so the fallback image shows while loading, on failure,
        // and when model is null.
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform().placeholder(error).error(error)).into(imageView);
    }

    /**
     * 圆形头像，没有或失败时显示默认头像
     */
    public static void loadRoundHead(Context context, ImageView imageView, Object model) {
        // Identical to loadhead; both use the same default avatar resource.
        loadRoundError(context, imageView, model, R.drawable.round_defalut_avatar);
    }

    /**
     * 头像，没有或失败时显示默认头像
     */
    public static void loadhead(Context context, ImageView imageView, Object model) {
        loadRoundError(context, imageView, model, R.drawable.round_defalut_avatar);
    }

    /**
     * 群头像，没有或失败时显示 defaultRes
     */
    public static void loadqun(Context context, ImageView imageView, Object model, int defaultRes) {
        loadRoundError(context, imageView, model, defaultRes);
    }

    /**
     * 通知图库收录 path 处的图片
     */
    public static void saveScan(Context context, String path) {
        // Uri.fromFile gives a file URI for path; the broadcast reports nothing back to the
        // caller.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
