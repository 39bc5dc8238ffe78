/*
 * Shows a diary's images as center-cropped thumbnails, loaded from their small paths into the
 * ip_item2 layout. Taps on an image go to the base adapter's item-child click listener with the
 * tapped position.
 */
package com.garnetor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.IPDiaryBean;

import java.util.ArrayList;

public class IPDiaryImgAdapter extends BaseQuickAdapter<IPDiaryBean.RowsBean.ImagesBean, BaseViewHolder> {

    public IPDiaryImgAdapter() {

        super(R.layout.ip_item2, new ArrayList<>());

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IPDiaryBean.RowsBean.ImagesBean item) {
        ImageView mIvFace = helper.getView(R.id.ipitem2_img);
        mIvFace.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getImagePathSmall()).into(mIvFace);
        // Taps on the thumbnail are reported as a child click on ipitem2_img.
        helper.addOnClickListener(R.id.ipitem2_img);
    }
}
