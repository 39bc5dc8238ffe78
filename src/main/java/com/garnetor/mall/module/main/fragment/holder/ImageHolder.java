package com.garnetor.mall.module.main.fragment.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one banner item's image; the item layout's root view is the ImageView itself.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        // Throws ClassCastException if the item layout's root is not an ImageView.
        imageView = (ImageView) view;
    }
}
