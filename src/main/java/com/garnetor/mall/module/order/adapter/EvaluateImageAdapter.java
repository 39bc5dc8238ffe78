/*
 * Supplies review image URLs to the nine-grid image adapter, which calls getImageUrl for each
 * cell.
 */
package com.garnetor.mall.module.order.adapter;

import android.content.Context;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garnetor.mall.view.adapter.NineImageAdapter;

import java.util.List;

/**
 * 评价图片九宫格：数据为图片地址
 */
public class EvaluateImageAdapter extends NineImageAdapter {

    public EvaluateImageAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions drawableTransitionOptions, List<String> imageUrls) {
        super(context, requestOptions, drawableTransitionOptions, imageUrls);
    }

    @Override
    protected String getImageUrl(int position) {
        // The list given to the constructor holds URL strings, so the cast returns each entry as
        // it is.
        return (String) mImageBeans.get(position);
    }
}
