/*
 * Binds each OrderInfoBean to one row of the order details info list: the title with a colon
 * added, the description, and a copy button. Taps on the copy button go to the adapter's
 * child-click listener, and the button shows only when the item's isParse flag is true.
 */
package com.garnetor.mall.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.order.entity.OrderInfoBean;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;

public class OrderDetailsInfoAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {
    public OrderDetailsInfoAdapter() {
        super(R.layout.item_order_details_info, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {
        helper.addOnClickListener(R.id.tv_order_info_copy);
        TextView tvTitle = helper.getView(R.id.tv_order_info_title);
        TextView tvContent = helper.getView(R.id.tv_order_info_content);
        TextView tvCopy = helper.getView(R.id.tv_order_info_copy);
        ShapeUtils.shapeFilletStroke(tvCopy, 10, R.color.white, 1, R.color.d42129);
        tvTitle.setText(item.getTitle() + ":");
        tvContent.setText(item.getDesc());
        // GONE rather than INVISIBLE, so a row without a copy button keeps no space for it.
        tvCopy.setVisibility(item.isParse() ? View.VISIBLE : View.GONE);

    }
}
