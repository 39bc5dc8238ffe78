/*
 * Shows monthly performance rows, each with the month and two figures whose meaning depends on a
 * type fixed at construction. Type 0 shows month earnings and withdrawals; type 1 shows refund and
 * cancel counts. Each new row view is scaled by AutoUtils before its holder is created.
 */
package com.garnetor.mall.module.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.user.entity.PerformanceTotalBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PerformanceAdapter extends  BaseQuickAdapter<PerformanceTotalBean, BaseViewHolder> {

    /**
     * Only 0 and 1 fill the two figure columns; any other value leaves them as they were.
     */
    private final int type;

    public PerformanceAdapter(List<PerformanceTotalBean> data, int type) {
        super(R.layout.inside_results_item,data);
        this.type=type;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceTotalBean item) {
        helper.setText(R.id.resultitem_tv1,item.getMonth());

        if (type==0){
            // Joining with an empty string turns the value into text, so setText gets a string and
            // not a number.
            helper.setText(R.id.resultitem_tv2,""+item.getMonthEarned());
            helper.setText(R.id.resultitem_tv3,""+item.getWithDraw());
        }else if (type==1){
            helper.setText(R.id.resultitem_tv2,""+item.getRefundCount());
            helper.setText(R.id.resultitem_tv3,""+item.getCancelCount());
        }

    }
}
