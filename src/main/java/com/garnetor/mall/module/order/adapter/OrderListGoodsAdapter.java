/*
 * Binds one goods line of an order into an order-list row: a trade-up or gift tag, the picture,
 * name, spec, price and quantity, a shipped label, and an after-sales status line. The adapter
 * holds the status of the whole order, fixed at construction. convert combines that status with
 * each item's sub-status, refund state and defect handling to choose which labels appear. Refund
 * and dispute labels end with the refund count, for example "x2".
 */
package com.garnetor.mall.module.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.emun.AfterSalesRefundEnum;
import com.garnetor.mall.emun.AfterSalesReplaceEnum;
import com.garnetor.mall.emun.OrderStatusEnum;
import com.garnetor.mall.emun.RefundTypeEnum;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.old.MyUtils.EmptyUtils;

import java.util.ArrayList;

public class OrderListGoodsAdapter extends BaseQuickAdapter<OrderBean.RowsBean.GoodsListBean, BaseViewHolder> {

    /**
     * Status of the parent order, shared by every item row. A safeguarding order suppresses the
     * per-item status line, and a paid order lets the shipped label appear.
     */
    private final String orderStatus;

    /**
     * The list starts empty, so rows appear only once data is set on the adapter.
     */
    public OrderListGoodsAdapter(String orderStatus) {
        super(R.layout.item_order_list_goods, new ArrayList<>());
        this.orderStatus = orderStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.RowsBean.GoodsListBean item) {
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvSpace = helper.getView(R.id.tv_space);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvGoodsStatus = helper.getView(R.id.tv_goods_status);
        TextView tvRedeptionFlag = helper.getView(R.id.tv_redeption_flag);
        // The exchange goods type is checked before the full-gift flag, so an item that is both is
        // tagged as a trade-up ("换购") rather than a gift ("赠品").
        if ("exchange".equals(item.getGoodsType())) {
            tvRedeptionFlag.setText("换购");
            tvRedeptionFlag.setVisibility(View.VISIBLE);
        } else {
            if (item.isFullGiftGoodsFlag()) {
                tvRedeptionFlag.setText("赠品");
                tvRedeptionFlag.setVisibility(View.VISIBLE);
            } else {
                tvRedeptionFlag.setVisibility(View.GONE);
            }
        }
        // The same placeholder drawable covers both the loading state and a failed load.
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder).error(R.drawable.ic_marco_place_holder);
        // The picture field may arrive as a one-element JSON-style array. Stripping the
        // bracket-quote pairs turns "[\"a.jpg\"]" into "a.jpg", while a plain URL passes through
        // unchanged.
        Glide.with(mContext).load(item.getGoodsPic().replace("[\"", "").replace("\"]", "")).apply(options).into(imgGoodsPic);
        tvGoodsName.setText(item.getGoodsName());
        tvSpace.setText(item.getSpecTitle());
        tvPrice.setText(String.format("¥%s", item.getPrice()));
        tvCount.setText(String.format("x%s", item.getCount()));
        // Shipped ("已发货") needs both a paid order and a posted-out item sub-status. This is the
        // only place in convert that changes the label's visibility.
        if (orderStatus.equals(OrderStatusEnum.PAYED.getStatus()) && OrderStatusEnum.POSTED_OUT.getStatus().equals(item.getSubStatus())) {
            tvGoodsStatus.setVisibility(View.VISIBLE);
            tvGoodsStatus.setText("已发货");
        }
        // For an order in safeguarding, the per-item after-sales line is hidden and binding stops
        // here. The shipped label above has already been decided.
        if (OrderStatusEnum.SAFEGUARDING.getStatus().equals(orderStatus)) {
            tvStatus.setVisibility(View.GONE);
            return;
        }
        // A blank refund state or a "canceled" one means there is no after-sales line.
        if (!TextUtils.isEmpty(item.getRefundState()) && !item.getRefundState().equals("canceled")) {
            // A closed state is checked before defect handling, so it wins whatever the handling
            // is; a refund count of 1 reads "维权关闭x1".
            if (item.getRefundState().equals(AfterSalesReplaceEnum.CLOSED.getStatus())) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(String.format("维权关闭x%s", item.getRefundCount()));
            } else if (!EmptyUtils.isEmpty(item.getDefectHandle())) {
                // Cancel, refund and replace requests share the applied and refund-success labels.
                // Branches are tried top to bottom, so the first match decides the text.
                if ((item.getDefectHandle().equals(RefundTypeEnum.CANCEL.getStatus()) || item.getDefectHandle().equals(RefundTypeEnum.REFUND.getStatus()) || item.getDefectHandle().equals(RefundTypeEnum.REPLACE.getStatus())) && item.getRefundState().equals(AfterSalesRefundEnum.APPLIED.getStatus())) {//申请中
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(String.format("维权中x%s", item.getRefundCount()));
                } else if ((item.getDefectHandle().equals(RefundTypeEnum.CANCEL.getStatus()) || item.getDefectHandle().equals(RefundTypeEnum.REFUND.getStatus()) || item.getDefectHandle().equals(RefundTypeEnum.REPLACE.getStatus())) && item.getRefundState().equals(AfterSalesRefundEnum.REFUND_SUCCESSED.getStatus())) {//退款成功
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(String.format("退款成功x%s", item.getRefundCount()));
                } else if (item.getDefectHandle().equals(RefundTypeEnum.REPLACE.getStatus()) && item.getRefundState().equals(AfterSalesReplaceEnum.REPLACED.getStatus())) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(String.format("换货成功x%s", item.getRefundCount()));
                } else if (item.getDefectHandle().equals("refund_admin") && item.getRefundState().equals(AfterSalesRefundEnum.APPLIED.getStatus())) {//申请中
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(String.format("主动退款审核中x%s", item.getRefundCount()));
                } else if (item.getDefectHandle().equals("refund_admin") && item.getRefundState().equals(AfterSalesRefundEnum.REFUND_SUCCESSED.getStatus())) {//退款成功
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(String.format("主动退款x%s", item.getRefundCount()));
                } else {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(String.format("维权中x%s", item.getRefundCount()));
                }
            } else {
                // A refund state without any defect handling hides the line.
                tvStatus.setVisibility(View.GONE);
            }
        } else {
            tvStatus.setVisibility(View.GONE);
        }
    }
}
