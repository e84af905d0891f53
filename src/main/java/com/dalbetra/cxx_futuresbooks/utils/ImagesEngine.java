/*
 * Extends the picture library's ImageEngine with four extra load methods, so one implementation
 * such as GlideEngine serves both the library and the app's rounded, placeholder and avatar loads.
 */
package com.dalbetra.cxx_futuresbooks.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.engine.ImageEngine;

public interface ImagesEngine extends ImageEngine {
    /**
     * 圆角图片加载
     */
    void loadRoundImage(@NonNull Context context, @NonNull Object object, @NonNull ImageView imageView, int radius);


    void loadImages(@NonNull Context context, @NonNull Object object, @NonNull ImageView imageView);

    void loadHeadImage(@NonNull Context context,String url,ImageView imageView);

    void loadCircleHeadImage(@NonNull Context context,String url,ImageView imageView);
}
