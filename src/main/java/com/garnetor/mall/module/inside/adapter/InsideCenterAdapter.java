/*
 * Binds each InsideCenterGridBean to one view_inside_center_item cell. BaseQuickAdapter inflates
 * that layout for every item and calls convert, which fills in the icon, label and count text and
 * sets two visibility flags. The list handed to the superclass constructor starts out empty.
 */
package com.garnetor.mall.module.inside.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.entity.InsideCenterGridBean;

import java.util.ArrayList;

/**
 * 个人中心GridView的Adapter
 */

public class InsideCenterAdapter extends
        BaseQuickAdapter<InsideCenterGridBean, BaseViewHolder> {

    public InsideCenterAdapter() {
        super(R.layout.view_inside_center_item, new ArrayList<InsideCenterGridBean>());
    }


    @Override
    protected void convert(BaseViewHolder helper, InsideCenterGridBean item) {

        ImageView imgIcon = (ImageView)helper.getView(R.id.img_icon);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvLable = helper.getView(R.id.tv_lable);
        View vUnReadFlag = helper.getView(R.id.v_unread_flag);

        // The count is a String, so setText shows it as text instead of treating it as a string
        // resource ID.
        tvCount.setText(item.getCount());
        // Both visibilities are set on every bind, so a recycled cell never keeps the previous
        // item's state. GONE removes the hidden view from the layout rather than leaving blank
        // space.
        vUnReadFlag.setVisibility(item.isShowUnReadFlag()?View.VISIBLE:View.GONE);
        tvCount.setVisibility(item.isShowCount()?View.VISIBLE:View.GONE);

        imgIcon.setImageResource(item.getImgRes());
        tvLable.setText(item.getLable());

    }

}
