/*
 * Supplies the image count and per-position URLs to NineGridView, loading each image into its view
 * with Glide using the options passed in. The list is untyped. The base getImageUrl casts each
 * item to the diary image type, so other item types require a subclass that overrides getImageUrl.
 */
package com.garnetor.mall.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garnetor.mall.module.main.entity.IPDiaryBean;

import java.util.List;

/**
 * 九宫格图片适配器：给 NineGridView 提供图片数量和每张图的地址。
 * 这里的数据是IP日记的图片；其他数据类型的子类重写 getImageUrl 即可。
 */
public class NineImageAdapter {
    protected final Context mContext;
    private final RequestOptions mRequestOptions;
    private final DrawableTransitionOptions mDrawableTransitionOptions;
    protected final List<?> mImageBeans;

    public NineImageAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions drawableTransitionOptions, List<?> imageBeans) {
        this.mContext = context;
        this.mRequestOptions = requestOptions;
        this.mDrawableTransitionOptions = drawableTransitionOptions;
        this.mImageBeans = imageBeans;
    }

    public int getCount() {
        // A null list counts as zero images, so the grid shows nothing.
        return mImageBeans == null ? 0 : mImageBeans.size();
    }

    protected String getImageUrl(int position) {
        // Any item that is not that diary image type makes this cast throw ClassCastException.
        return ((IPDiaryBean.RowsBean.ImagesBean) mImageBeans.get(position)).getImagePath();
    }

    /**
     * Called by NineGridView.setAdapter once per position, after the view has been added to the
     * grid.
     */
    public void onDisplayImage(ImageView imageView, int position) {
        Glide.with(mContext).load(getImageUrl(position)).apply(mRequestOptions)
                .transition(mDrawableTransitionOptions).into(imageView);
    }
}
