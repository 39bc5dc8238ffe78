/*
 * Binds withdrawal records into item_with_draw rows. The record's status string picks both a
 * status label and which timestamp is shown, and then the applied amount, transferred amount,
 * service fee and payout route are written. The reject-reason view is registered as a clickable
 * child, so the host can react to taps on it through the base adapter's child-click listener.
 */
package com.garnetor.mall.module.inside.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.entity.WithDrawListBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WithDrawListAdapter extends BaseQuickAdapter<WithDrawListBean.RowsBean, BaseViewHolder> {

    public WithDrawListAdapter() {
        super(R.layout.item_with_draw, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawListBean.RowsBean item) {
        // tv_reject_reason is registered as a clickable child on every bind. It is only visible
        // for rejected records that have a reason, so only those rows show a tappable reason.
        helper.addOnClickListener(R.id.tv_reject_reason);
        TextView tv_reject_reason = helper.getView(R.id.tv_reject_reason);
        TextView tv_order_no = helper.getView(R.id.tv_order_no);
        TextView tv_with_draw_status = helper.getView(R.id.tv_with_draw_status);
        TextView tv_with_draw_arrived_account = helper.getView(R.id.tv_with_draw_arrived_account);
        TextView tv_with_draw_amount = helper.getView(R.id.tv_with_draw_amount);
        TextView tv_with_draw_time = helper.getView(R.id.tv_with_draw_time);
        TextView tv_apply_amount = helper.getView(R.id.tv_apply_amount);
        TextView tv_arrived_amount = helper.getView(R.id.tv_arrived_amount);
        TextView tv_with_draw_service_fee = helper.getView(R.id.tv_with_draw_service_fee);
        tv_order_no.setText("订单单号:" + item.getCashCode());
        // A new formatter in the device locale is made for each bind. Each time getter below is
        // wrapped in new Date, so its value is read as milliseconds since the epoch.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // applying shows pending review with the apply time; nopay shows awaiting payout with the
        // confirmation time; successed shows paid with the dealt time; failed and reject show
        // invalid or rejected with the apply time. Any other status writes neither the label nor
        // the time.
        if ("applying".equals(item.getStatus())) {
            tv_with_draw_status.setText("待审核");
            tv_with_draw_time.setText("申请时间" + format.format(new Date(item.getApplyTime())));
        } else if ("nopay".equals(item.getStatus())) {
            tv_with_draw_status.setText("待打款");
            tv_with_draw_time.setText("审核时间" + format.format(new Date(item.getConfirmedTime())));
        } else if ("successed".equals(item.getStatus())) {
            tv_with_draw_status.setText("已打款");
            tv_with_draw_time.setText("打款时间" + format.format(new Date(item.getDealedTime())));
        } else if ("failed".equals(item.getStatus())) {
            tv_with_draw_status.setText("无效");
            tv_with_draw_time.setText("申请时间" + format.format(new Date(item.getApplyTime())));
        } else if ("reject".equals(item.getStatus())) {
            tv_with_draw_status.setText("驳回");
            tv_with_draw_time.setText("申请时间" + format.format(new Date(item.getApplyTime())));
        }

        //****为驳回时显示驳回原因****
        tv_reject_reason.setVisibility(("reject".equals(item.getStatus()) && !TextUtils.isEmpty(item.getRejectReason())) ? View.VISIBLE : View.GONE);
        // Both the headline amount and the arrived amount show getTransferedAmount. getAmount
        // fills only the applied amount.
        tv_with_draw_amount.setText(DoubleArith.DF(item.getTransferedAmount()));
        tv_apply_amount.setText(DoubleArith.DF(item.getAmount()));
        tv_arrived_amount.setText(DoubleArith.DF(item.getTransferedAmount()));
        tv_with_draw_service_fee.setText(DoubleArith.DF(item.getServiceFee()));
        tv_with_draw_arrived_account.setText(item.getCashWay());
    }
}
