/*
 * Renders each FunctionCenterBean as a grid cell with an icon resource, a title, an optional
 * unread dot and an optional count badge. The adapter starts with an empty list that callers fill
 * later.
 */
package com.garnetor.mall.module.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.user.entity.FunctionCenterBean;

import java.util.ArrayList;

/**
 * 功能中心 adapter
 */

public class FunctionAdapter extends BaseQuickAdapter<FunctionCenterBean, BaseViewHolder> {

    public FunctionAdapter() {
        super(R.layout.item_grid_me, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionCenterBean item) {
        ImageView imgTopIcon = helper.getView(R.id.img_top_icon);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvTitle = helper.getView(R.id.tv_title);
        View viewUnreadFlag = helper.getView(R.id.v_unread_flag);

        // Visibility is set in both branches because a recycled cell keeps the state of the item
        // it showed before.
        if (item.isShowDot()){
            viewUnreadFlag.setVisibility(View.VISIBLE);
        }else {
            viewUnreadFlag.setVisibility(View.GONE);
        }
        // A count of zero or less hides the badge, and counts above 99 are capped: 5 shows "5" and
        // 150 shows "99+".
        if (item.getFunctionCount() > 0){
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(item.getFunctionCount() > 99 ? "99+" : String.valueOf(item.getFunctionCount()));
        }else {
            tvCount.setVisibility(View.GONE);
        }
        imgTopIcon.setImageResource(item.getFunctionIcon());
        tvTitle.setText(item.getFunctionName());
    }
}
