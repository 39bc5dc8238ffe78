/*
 * Adapter for delivery trace entries: it inflates item_logistics for each TraceDetailDOBean and
 * fills in the remark and time. The row at layout position 0 is styled apart from the rest: its
 * v_top view is transparent, and v_point and both texts use color7fc2d0. Later rows use
 * ps_color_E4E4E4 for v_top and v_point and color999999 for the text.
 */
package com.garnetor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.order.entity.DeliveryInfoBean;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;

class LogisticsListAdapter extends BaseQuickAdapter<DeliveryInfoBean.TraceDetailDOBean, BaseViewHolder> {
    public LogisticsListAdapter() {
        super(R.layout.item_logistics, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryInfoBean.TraceDetailDOBean item) {
        View vPoint = helper.getView(R.id.v_point);
        View vTop = helper.getView(R.id.v_top);
        View vBottom = helper.getView(R.id.v_bottom);
        TextView tvRemark = helper.getView(R.id.tv_remark);
        TextView tvDate = helper.getView(R.id.tv_date);

        tvRemark.setText(item.getRemark());
        tvDate.setText(item.getTime());
        // v_bottom gets the same colour on every row; only v_top, v_point and the text colours
        // depend on position.
        vBottom.setBackgroundColor(mContext.getResources().getColor(R.color.ps_color_E4E4E4));
        // The choice rests on layout position, so the first row is whichever entry sits at index 0
        // of the data. Both branches set every property that varies, so a recycled holder never
        // keeps the other row's style.
        if (helper.getLayoutPosition() == 0) {
            vTop.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            ShapeUtils.shapeFillet(vPoint, 1.06558266E09F, R.color.color7fc2d0);
            tvRemark.setTextColor(mContext.getResources().getColor(R.color.color7fc2d0));
            tvDate.setTextColor(mContext.getResources().getColor(R.color.color7fc2d0));
        } else {
            vTop.setBackgroundColor(mContext.getResources().getColor(R.color.ps_color_E4E4E4));
            ShapeUtils.shapeFillet(vPoint, 1.06558266E09F, R.color.ps_color_E4E4E4);
            tvRemark.setTextColor(mContext.getResources().getColor(R.color.color999999));
            tvDate.setTextColor(mContext.getResources().getColor(R.color.color999999));
        }
    }
}
