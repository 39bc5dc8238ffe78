/*
 * Binds one goods row in the order detail screen: picture, name, spec, price and count, an
 * exchange or gift tag, a shipped label, the courier line with its logistics link, and either a
 * refund or return button or an after-sales status text. The order status and order-kind flags
 * come from the constructor and are the same for every row. Per-row choices use the item's
 * sub-status, refund state, goods type and refund flags. A refund state that is empty or canceled
 * leads to the button branches, the closed value leads to a fixed closed text, and any other state
 * goes to refundStatus. Taps on the refund button and the logistics link are reported as child
 * clicks.
 */
package com.garnetor.mall.module.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;

/**
 * 功能描述：订单详情 - 商品列表适配器
 */
public class OrderDetailsGoodsAdapter
        extends BaseQuickAdapter<OrderBean.RowsBean.GoodsListBean, BaseViewHolder> {

    /**
     * Status of the whole order. A value matching none of the statuses handled in convert leaves
     * the refund button and status text as they were on the recycled row.
     */
    private final String orderStatus;

    /**
     * In the paid and in-delivery or received branches, this flag and the group-plus flag hide the
     * refund button for goods that are not exchange goods; exchange goods and closed orders ignore
     * them.
     */
    private final boolean isZeroBuyOrder;

    private final boolean isGroupPlusOrder;

    /**
     * A blind-box order hides both the refund button and the status text for every row, whatever
     * the refund state.
     */
    private final boolean isBlindBoxOrder;

    /**
     * When false, convert writes false into each item's own refund-show flag, so the item keeps it
     * for every later bind.
     */
    private boolean showRefundBtn;// 是否显示退款按钮

    public OrderDetailsGoodsAdapter(final String orderStatus, final boolean isBlindBoxOrder,
                                    final boolean isZeroBuyOrder, final boolean isGroupPlusOrder, boolean showRefundBtn) {
        super(R.layout.item_order_details_goods, new ArrayList<>());
        this.orderStatus = orderStatus;
        this.isZeroBuyOrder = isZeroBuyOrder;
        this.isGroupPlusOrder = isGroupPlusOrder;
        this.isBlindBoxOrder = isBlindBoxOrder;
        this.showRefundBtn = showRefundBtn;
    }


    @Override
    protected void convert(BaseViewHolder holder, OrderBean.RowsBean.GoodsListBean item) {

        ImageView imgPic = holder.getView(R.id.img_goods_pic);
        TextView tvName = holder.getView(R.id.tv_goods_name);
        TextView tvSpace = holder.getView(R.id.tv_space);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvCount = holder.getView(R.id.tv_count);
        TextView btnRefund = holder.getView(R.id.btn_refund);
        TextView tvGoodsStatus = holder.getView(R.id.tv_goods_status);
        TextView tvRedeption = holder.getView(R.id.tv_redeption_flag);
        TextView tvExpressNum = holder.getView(R.id.tv_express_num);
        TextView tvCheckLogistics = holder.getView(R.id.tv_check_logistics);

        // 点击申请退款
        holder.addOnClickListener(R.id.btn_refund);
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder)
                .error(R.drawable.ic_marco_place_holder);
        // The picture field may arrive as a one-element JSON array string; removing the [" and "]
        // markers leaves the bare path, for example ["a.jpg"] becomes a.jpg, and a plain path
        // passes through unchanged.
        Glide.with(mContext).load(item.getGoodsPic().replace("[\"", "").replace("\"]", ""))
                .apply(options)
                .into(imgPic);
        tvName.setText(item.getGoodsName());
        tvSpace.setText(item.getSpecTitle());
        tvPrice.setText("¥" + DoubleArith.DF(item.getPrice()));
        tvCount.setText("x" + item.getCount());

        // The exchange goods type is checked first, so an exchange item that is also flagged as a
        // gift shows only the exchange tag.
        if("exchange".equals(item.getGoodsType())) {
            String typeDesc;
            typeDesc = "换购";
            tvRedeption.setText(typeDesc);
            tvRedeption.setVisibility(View.VISIBLE);
        } else if(item.isFullGiftGoodsFlag()) {
            tvRedeption.setText("赠品");
            tvRedeption.setVisibility(View.VISIBLE);
        } else {
            tvRedeption.setVisibility(View.GONE);
        }

        // When this condition fails the status text is cleared, so a recycled row shows none.
        if(OrderStatusEnum.PAYED.getStatus().equals(orderStatus)
                && OrderStatusEnum.POSTED_OUT.getStatus().equals(item.getSubStatus())) {
            tvGoodsStatus.setText("状态：已发货");
        } else {
            tvGoodsStatus.setText("");
        }

        // The logistics link appears only when both courier name and tracking code are present; it
        // is hidden otherwise, so recycled rows do not keep it.
        if(!TextUtils.isEmpty(item.getExpressName())&&!TextUtils.isEmpty(item.getSendCode())){
            tvExpressNum.setText(item.getExpressName() +"："+item.getSendCode());
            ShapeUtils.shapeFilletStroke(tvCheckLogistics,2.1311653E09F,R.color.white, 1, R.color.d42129);
            tvCheckLogistics.setVisibility(View.VISIBLE);
            // The logistics link's child click is registered only in this branch, where the link
            // is visible.
            holder.addOnClickListener(R.id.tv_check_logistics);
        } else {
            tvExpressNum.setText("");
            tvCheckLogistics.setVisibility(View.GONE);
        }

        if(isBlindBoxOrder) {
            // 盲盒不允许退款
            btnRefund.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        } else {
            if (!showRefundBtn) {
                // This changes the item itself, so the refund-show checks below and in later binds
                // see false.
                item.setRefundBtnShow(false);
            }
            // 待支付的单不能显示按钮
            if (OrderStatusEnum.PENDING.getStatus().equals(orderStatus)
                    || OrderStatusEnum.CANCELED.getStatus().equals(orderStatus)) {
                btnRefund.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
            } else if (OrderStatusEnum.PAYED.getStatus().equals(orderStatus)) {
                // 待发货
                // 如果是退款、售后相关 处理申请中/成功/失败
                if (TextUtils.isEmpty(item.getRefundState()) || item.getRefundState().equals("canceled")) {
                    // With no after-sales request, or a canceled one, a paid order offers a button
                    // whose label depends on the sub-status. For example, an ordinary item with
                    // the refund flag set and sub-status POSTED_OUT gets 退换货, and any other
                    // sub-status gets 申请退款.
                    if (!"exchange".equals(item.getGoodsType())) {
                        if (item.isRefundBtnShow()) {
                            if (isZeroBuyOrder || isGroupPlusOrder) {
                                btnRefund.setVisibility(View.GONE);
                                tvStatus.setVisibility(View.GONE);
                            } else {
                                if (OrderStatusEnum.POSTED_OUT.getStatus().equals(item.getSubStatus())) {
                                    btnRefund.setVisibility(View.VISIBLE);
                                    tvStatus.setVisibility(View.GONE);
                                    btnRefund.setText("退换货");
                                } else {
                                    btnRefund.setVisibility(View.VISIBLE);
                                    tvStatus.setVisibility(View.GONE);
                                    btnRefund.setText("申请退款");
                                }
                            }
                        } else {
                            btnRefund.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.GONE);
                        }
                    } else {
                        // Exchange goods skip the zero-buy and group-plus check and use only the
                        // refund-show flag.
                        if (item.isRefundBtnShow()) {
                            if (OrderStatusEnum.POSTED_OUT.getStatus().equals(item.getSubStatus())) {
                                btnRefund.setVisibility(View.VISIBLE);
                                tvStatus.setVisibility(View.GONE);
                                btnRefund.setText("退换货");
                            } else {
                                btnRefund.setVisibility(View.VISIBLE);
                                tvStatus.setVisibility(View.GONE);
                                btnRefund.setText("申请退款");
                            }
                        } else {
                            btnRefund.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.GONE);
                        }
                    }
                } else if(item.getRefundState().equals(OrderStatusEnum.CLOSED.getStatus())){
                    // 维权关闭
                    btnRefund.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("维权关闭");

                } else {
                    // Any other refund state goes to refundStatus, which sets only the status text
                    // and leaves the refund button's visibility as it was. refundStatus calls
                    // equals on the defect handle, so the handle must be non-null here.
                    refundStatus(item.getDefectHandle(), item.getRefundState(), tvStatus);
                }

            } else if (OrderStatusEnum.RECEIVED.getStatus().equals(orderStatus)
                    || OrderStatusEnum.POSTED_OUT.getStatus().equals(orderStatus)) {
                // 待收货
                if (TextUtils.isEmpty(item.getRefundState()) || item.getRefundState().equals("canceled")) { // 未申请
                    // For an order in delivery or already received, the only label offered is 退换货,
                    // whatever the item's sub-status.
                    if (!"exchange".equals(item.getGoodsType())) {
                        if (item.isRefundBtnShow()) {
                            if (isZeroBuyOrder || isGroupPlusOrder) { // 新手零元购(砍砍)/闪购/乐拼不允许退款
                                btnRefund.setVisibility(View.GONE);
                                tvStatus.setVisibility(View.GONE);
                            } else {
                                btnRefund.setVisibility(View.VISIBLE);
                                tvStatus.setVisibility(View.GONE);
                                btnRefund.setText("退换货");
                            }
                        } else {
                            btnRefund.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.GONE);
                        }
                    } else {
                        if (item.isRefundBtnShow()) {
                            btnRefund.setVisibility(View.VISIBLE);
                            tvStatus.setVisibility(View.GONE);
                            btnRefund.setText("退换货");
                        } else {
                            btnRefund.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.GONE);
                        }
                    }
                } else if(item.getRefundState().equals(OrderStatusEnum.CLOSED.getStatus())){
                    // 维权关闭
                    btnRefund.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("维权关闭");

                } else {
                    refundStatus(item.getDefectHandle(), item.getRefundState(), tvStatus);
                }

            } else if (OrderStatusEnum.CLOSED.getStatus().equals(orderStatus)) {
                // 已关闭
                if (TextUtils.isEmpty(item.getRefundState()) || item.getRefundState().equals("canceled")) { // 未申请
                    if (!"exchange".equals(item.getGoodsType())) {
                        // A closed order shows the button only when both the closed-refund and
                        // refund-show flags are set. In the visible case for ordinary goods, the
                        // status text's visibility is not changed.
                        if (item.isClosedRefundFlag() && item.isRefundBtnShow()) {
                            btnRefund.setVisibility(View.VISIBLE);
                            btnRefund.setText("退换货");
                        } else {
                            btnRefund.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.GONE);
                        }
                    } else {
                        if (item.isRefundBtnShow() && item.isClosedRefundFlag()) {
                            btnRefund.setVisibility(View.VISIBLE);
                            tvStatus.setVisibility(View.GONE);
                            btnRefund.setText("退换货");
                        } else {
                            btnRefund.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.GONE);
                        }
                    }
                } else if(item.getRefundState().equals(OrderStatusEnum.CLOSED.getStatus())){
                    // 维权关闭
                    btnRefund.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("维权关闭");

                } else {
                    refundStatus(item.getDefectHandle(), item.getRefundState(), tvStatus);
                }
            }
        }
    }

    /**
     * 状态处理
     *
     * @param defectHanlder 售后类型
     * @param refundStatus  售后状态
     * @param tvStatus      控件
     */
    private void refundStatus(String defectHanlder, String refundStatus, TextView tvStatus) {
        // Checks run from top to bottom and the first match wins. For cancel, refund and replace
        // handles, applied shows 维权中 and refund success shows 退款成功. The admin handle refund_admin
        // maps applied and success to its own texts, and anything else falls back to 维权中. Every
        // path makes the text visible. For example, a replace handle with state REFUND_SUCCESSED
        // shows 退款成功, because the second branch matches before the replaced check is reached. Both
        // arguments have equals called on them, so neither may be null.
        if ((defectHanlder.equals(RefundTypeEnum.CANCEL.getStatus()) || defectHanlder.equals(RefundTypeEnum.REFUND.getStatus()) || defectHanlder.equals(RefundTypeEnum.REPLACE.getStatus()))
                && refundStatus.equals(AfterSalesRefundEnum.APPLIED.getStatus())) {
            //退款申请中 显示文字
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("维权中");

        } else if ((defectHanlder.equals(RefundTypeEnum.CANCEL.getStatus()) || defectHanlder.equals(RefundTypeEnum.REFUND.getStatus()) || defectHanlder.equals(RefundTypeEnum.REPLACE.getStatus()))
                && AfterSalesRefundEnum.REFUND_SUCCESSED.getStatus().equals(refundStatus)) {
            //退款成功 显示文字
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("退款成功");

        } else if (defectHanlder.equals(RefundTypeEnum.REPLACE.getStatus()) && AfterSalesReplaceEnum.REPLACED.getStatus().equals(refundStatus)) {
            // 换货成功
            tvStatus.setVisibility(View.VISIBLE);
            // Reached for a replace handle only when its state matched neither applied nor refund
            // success above.
            tvStatus.setText("换货成功");
        } else if (defectHanlder.equals("refund_admin") && refundStatus.equals(AfterSalesRefundEnum.APPLIED.getStatus())) { // 主动退款审核中
            // 主动退款审核中
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("主动退款审核中");
        } else if (defectHanlder.equals("refund_admin") && refundStatus.equals(AfterSalesRefundEnum.REFUND_SUCCESSED.getStatus())) {
            // 主动退款
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("主动退款");
        } else {
            //维权中
            tvStatus.setVisibility(View.VISIBLE);
            // Unmatched combinations, including unknown handles, still show the in-progress text
            // rather than hiding the status.
            tvStatus.setText("维权中");
        }
    }

}
