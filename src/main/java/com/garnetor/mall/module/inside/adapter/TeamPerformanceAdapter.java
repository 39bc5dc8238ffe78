/*
 * Binds one row per team performance entry into item_team_performance, writing its date, earnings
 * and order count as text and setting the text colours on every bind.
 */
package com.garnetor.mall.module.inside.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.entity.TeamPerformanceBean;

import java.util.ArrayList;

public class TeamPerformanceAdapter extends BaseQuickAdapter<TeamPerformanceBean.PerformanceListBean, BaseViewHolder> {

    public TeamPerformanceAdapter() {
        super(R.layout.item_team_performance, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamPerformanceBean.PerformanceListBean bean) {
        TextView tv_team_performance_date = helper.getView(R.id.tv_team_performance_date);
        TextView tv_team_performance_amount = helper.getView(R.id.tv_team_performance_amount);
        TextView tv_team_performance_count = helper.getView(R.id.tv_team_performance_count);
        View v_line = helper.getView(R.id.v_line);


        // The divider v_line is hidden only for the row at layout position 0, so lines sit between
        // rows but not above the first. Both branches set visibility because view holders are
        // recycled and would otherwise keep a previous row's state.
        if (helper.getLayoutPosition() == 0) {
            v_line.setVisibility(View.GONE);

        } else {
            v_line.setVisibility(View.VISIBLE);
        }

        tv_team_performance_date.setText(bean.getPfDate());
        // String.valueOf turns the earnings and order count into text, so the numbers are shown as
        // strings whatever their numeric type.
        tv_team_performance_amount.setText(String.valueOf(bean.getEarned()));
        tv_team_performance_count.setText(String.valueOf(bean.getOrderCount()));

        tv_team_performance_date.setTextColor(mContext.getResources().getColor(R.color.color66));
        tv_team_performance_amount.setTextColor(mContext.getResources().getColor(R.color.color333333));
        tv_team_performance_count.setTextColor(mContext.getResources().getColor(R.color.color333333));
    }
}
