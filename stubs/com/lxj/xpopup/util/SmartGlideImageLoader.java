// Stands in for XPopup 2.x util.SmartGlideImageLoader: loads image viewer pages with Glide.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final boolean bigImage;
    private final int placeholder;

    public SmartGlideImageLoader() {
        this(false, 0);
    }

    /**
     * @param bigImage 大图按原尺寸加载
     */
    public SmartGlideImageLoader(boolean bigImage, int placeholder) {
        this.bigImage = bigImage;
        this.placeholder = placeholder;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        RequestOptions options = RequestOptions.placeholderOf(placeholder).error(placeholder);
        if (bigImage) {
            options = options.override(Target.SIZE_ORIGINAL);
        }
        Glide.with(imageView).load(uri).apply(options).into(imageView);
    }
}
