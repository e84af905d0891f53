/*
 * Implements the app's image loading on Glide behind one lazily created shared instance. Each
 * method builds one Glide request for the given Context and fills an ImageView; they differ in
 * placeholder and error images, size, crop and shape. The two loadImage overloads taking a
 * SubsamplingScaleImageView decode a Bitmap first and show it in either the plain view or the
 * zooming long-image view, leaving exactly one of them visible.
 */
package com.dalbetra.cxx_futuresbooks.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.dalbetra.cxx_futuresbooks.R;
import com.winks.utils.glide.GlideRoundTransform;

public class GlideEngine implements ImagesEngine {

    /**
     * 单例模式
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Checks instance without the lock for the common case, then again inside it, so threads
     * racing on the first call create only one engine.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadRoundImage(Context context, Object object, ImageView imageView, int radius) {
        // The placeholder shows while loading; unlike loadImages, no error image is set.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(radius))
                .placeholder(R.drawable.picture_image_placeholder);
        Glide.with(context)
                .load(object)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadImages(Context context, Object object, ImageView imageView) {
        // object goes to Glide's load as given, so any model Glide accepts works, such as a URL
        // string, File or Uri; the placeholder doubles as the error image.
        Glide.with(context)
                .load(object)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder)
                        .error(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadHeadImage(Context context, String url, ImageView imageView) {
        // The user icon shows while loading and when loading fails.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_index_user)
                        .error(R.mipmap.ic_index_user))
                .into(imageView);
    }

    @Override
    public void loadCircleHeadImage(Context context, String url, ImageView imageView) {
        // Like loadHeadImage, but the picture is cropped to a circle.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().apply(RequestOptions.circleCropTransform())
                        .placeholder(R.mipmap.ic_index_user)
                        .error(R.mipmap.ic_index_user))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Plain load with no placeholder, error image or transform.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap yields a Bitmap whose width and height decide which view shows it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        // Loading is hidden first, even when resource is null and no view is
                        // updated.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // A long image goes to longImageView with zoom, pan and quick scale
                            // on; otherwise imageView shows the bitmap directly.
                            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            if (isLongImg) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                // The double-tap zoom animation lasts 100 ms, and the minimum
                                // scale crops the image to fill the view.
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                // The image starts with scale 0, center (0, 0) and orientation 0.
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {

                    @Override
                    protected void setResource(Bitmap resource) {
                        if (resource != null) {
                            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            if (isLongImg) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // override(180, 180) with sizeMultiplier(0.5f) makes Glide decode at half that size, 90 by
        // 90 pixels, center-cropped.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Sets a drawable with corners rounded at radius 8 pixels instead of the
                        // raw bitmap.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif asks for an animated GIF decode rather than a still image.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails are requested at 200 by 200 and center-cropped to fill that square.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }
}
