// Stand-in for com.winks.utils (the original app's base/utility library, not served):
// GlideRoundTransform, a Glide transformation with rounded corners.
package com.winks.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre-crops the image to the target size, then rounds its corners by the radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.winks.utils.glide.GlideRoundTransform";

    private final int radius;

    /**
     * @param radius corner radius in dp
     */
    public GlideRoundTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int radiusPx = Math.round(radius * Resources.getSystem().getDisplayMetrics().density);
        return radiusPx > 0 ? TransformationUtils.roundedCorners(pool, cropped, radiusPx) : cropped;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }
}
