/*
 * Binds each OrderBean.RowsBean to an order card: activity tag, a nested goods list, a price
 * summary, status text, up to four action buttons and two countdowns. Card taps go to the
 * adapter's child-click listeners, while a goods-row tap opens the order details page, or the
 * after-sales page for a safeguarding order. Safeguarding orders take status text and buttons from
 * the after-sales enum matching their refund type, and all others take them from OrderStatusEnum.
 * Paid orders get an address-change countdown and pending orders a payment countdown, each started
 * on attach and stopped on detach, with end times kept per order in the two identity maps.
 */
package com.garnetor.mall.module.order.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.TyCountDownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luliang.shapeutils.DevShapeUtils;
import com.garnetor.mall.R;
import com.garnetor.mall.emun.AfterSalesCancelEnum;
import com.garnetor.mall.emun.AfterSalesRefundAdminEnum;
import com.garnetor.mall.emun.AfterSalesRefundEnum;
import com.garnetor.mall.emun.AfterSalesReplaceEnum;
import com.garnetor.mall.emun.OrderStatusEnum;
import com.garnetor.mall.emun.RefundTypeEnum;
import com.garnetor.mall.module.order.activity.OrderDetailsActivity;
import com.garnetor.mall.module.order.activity.RefundOrderDetailsActivity;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.CommonUtils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 订单List适配器
 */

public class OrderListAdapter extends BaseQuickAdapter<OrderBean.RowsBean, BaseViewHolder> {

    /**
     * When each order's time to change the address runs out, in milliseconds, so a card attached
     * or bound again counts on from there.
     */
    private final Map<Object, Long> addressEndTimes = new IdentityHashMap<>();

    /**
     * When each order's payment time runs out, in milliseconds.
     */
    private final Map<Object, Long> cancelEndTimes = new IdentityHashMap<>();

    int mType;
    /**
     * Context handed to the detail-page jumps made from goods-row clicks.
     */
    private final Activity mActivity;

    public OrderListAdapter(int type, Activity activity) {
        // Starts with an empty list; rows arrive later through the adapter's data setters.
        super(R.layout.item_order, new ArrayList<>());
        mType = type;
        mActivity = activity;
    }

    /**
     * 设置按钮状态
     */
    private void setButtonStatus(TextView button, String text) {
        // A null or empty text hides the button as GONE, so the remaining buttons close up; the
        // safeguarding branch relies on this when it clears a button's text.
        if (!TextUtils.isEmpty(text)) {
            button.setVisibility(View.VISIBLE);
            button.setText(text);
        } else {
            button.setVisibility(View.GONE);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.RowsBean item) {
        // Asks RecyclerView not to recycle this holder while the flag stays false, so its
        // countdown views and attach listeners stay with the card they were set up for.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.ordfritem_rl);//商家名监听
        helper.addOnClickListener(R.id.ordfritem_btn1);//1按钮监听
        helper.addOnClickListener(R.id.ordfritem_btn2);//2按钮监听
        helper.addOnClickListener(R.id.ordfritem_btn3);//3按钮监听
        helper.addOnClickListener(R.id.ordfritem_btn4);//4按钮监听
        helper.addOnClickListener(R.id.ordfritem_kefu);//联系客服
        helper.addOnClickListener(R.id.ordfritem_xgaddress);//修改地址
        helper.addOnClickListener(R.id.img_show_more);//更多按钮监听
        // Both address-related buttons start hidden on every bind; only the paid-order attach
        // listener below shows one of them.
        helper.getView(R.id.ordfritem_xgaddress).setVisibility(View.GONE);
        helper.getView(R.id.ordfritem_kefu).setVisibility(View.GONE);
        TextView tvOrderType = helper.getView(R.id.tv_order_type_flag);
        ImageView imgGroupPlusFlag = helper.getView(R.id.img_group_plus_flag);
        CountdownView countDownView = helper.getView(R.id.count_down_view);
        TyCountDownView mCdOrderCancel = helper.getView(R.id.cd_order_cancel);
        TextView mTvOrderPayStatus = helper.getView(R.id.tv_order_pay_status);
        TextView mTvOrderNo = helper.getView(R.id.tv_order_no);
        TextView ordfritemBtn1 = helper.getView(R.id.ordfritem_btn1);
        TextView ordfritemBtn2 = helper.getView(R.id.ordfritem_btn2);
        TextView ordfritemBtn3 = helper.getView(R.id.ordfritem_btn3);
        TextView ordfritemBtn4 = helper.getView(R.id.ordfritem_btn4);
        ImageView imgShowMore = helper.getView(R.id.img_show_more);
        TextView mTvOrderStatus = helper.getView(R.id.ordfritem_status);
        TextView tvInsurance = helper.getView(R.id.tv_insurance);
        TextView tvPredictFinishedDate = helper.getView(R.id.tv_predict_finished_date);
        // The insurance tag gets a rounded green outline on white on every bind; whether it shows
        // is decided at the end of convert.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .radius(8)
                .line(1, "#30A630")
                .solid(R.color.white)
                .into(tvInsurance);
        //订单类型区分
        setOrderTypeFlag(tvOrderType, imgGroupPlusFlag, item.getActivityType());
        // A fresh goods adapter is built on each bind from the order status, and its click handler
        // captures this item, so a goods tap opens the page for the order bound now.
        OrderListGoodsAdapter orderListGoodsAdapter = new OrderListGoodsAdapter(item.getStatus());
        orderListGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!OrderStatusEnum.SAFEGUARDING.getStatus().equals(item.getStatus())) {
                    OrderDetailsActivity.jumpOrderDeatilPage(mActivity, item.getOrderId());
                } else {
                    RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(mActivity, item.getOrderId());
                }
            }
        });
        RecyclerView recyclerView = helper.getView(R.id.ordfritem_rvfine);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderListGoodsAdapter);
        //商品列表
        if (item != null && item.getGoodsList() != null && item.getGoodsList().size() > 0) {
            orderListGoodsAdapter.setNewData(item.getGoodsList());
            orderListGoodsAdapter.notifyDataSetChanged();
        }
        // Builds one summary string of item count, total, discount and amount paid. The discount
        // is commission plus discount price, plus the super-team price only when that is above
        // zero: commission 2, discount 3, super-team 5 gives 10, and with super-team 0 gives 5.
        StringBuilder money = new StringBuilder("共" + item.getCount() + "件商品;");
        money.append("总价:¥" + DoubleArith.DF(item.getOriginalPrice()) + ";");
        if (item.getSuperTeamPrice() > 0) {
            money.append("优惠:¥" + DoubleArith.add(DoubleArith.add(item.getCommissionPrice(), item.getDiscountPrice()), item.getSuperTeamPrice()) + ";");
        } else {
            money.append("优惠:¥" + DoubleArith.add(item.getCommissionPrice(), item.getDiscountPrice()) + ";");
        }
        // For safeguarding orders the paid amount is price plus postage fee; every other status
        // shows the price alone.
        if (OrderStatusEnum.SAFEGUARDING.getStatus().equals(item.getStatus())) {
            money.append(" 实付款:¥" + DoubleArith.add(item.getPrice(), item.getPostFee()));
        } else {
            money.append(" 实付款:¥" + item.getPrice());
        }
        helper.setText(R.id.ordfritem_all, money.toString());
        // The predicted completion date shows only for received orders that carry a non-empty
        // closeLimitedOn.
        if (OrderStatusEnum.RECEIVED.getStatus().equals(item.getStatus()) && !TextUtils.isEmpty(item.getCloseLimitedOn())) {
            tvPredictFinishedDate.setVisibility(View.VISIBLE);
            tvPredictFinishedDate.setText("预计交易完成时间:" + item.getCloseLimitedOn());
        } else {
            tvPredictFinishedDate.setVisibility(View.GONE);
        }
        // The overdue-payment tag shows only for canceled orders whose close reason equals that
        // exact unpaid-close text.
        if (OrderStatusEnum.CANCELED.getStatus().equals(item.getStatus()) && "未付款关闭".equals(item.getCloseReason())) {
            mTvOrderPayStatus.setVisibility(View.VISIBLE);
            mTvOrderPayStatus.setText("超时未支付");
        } else {
            mTvOrderPayStatus.setVisibility(View.GONE);
        }

        // The listeners of the previous bind are removed first, so a recycled card holds only the
        // current order's.
        CommonUtils.replaceAttachListener(countDownView, null);
        CommonUtils.replaceAttachListener(mCdOrderCancel, null);
        // Only paid orders get an address listener; for any other status the listener cleared
        // above stays null, so this bind does not start countDownView.
        if (OrderStatusEnum.PAYED.getStatus().equals(item.getStatus())) {
            View.OnAttachStateChangeListener addressListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The address can be changed only while fewer than two changes have been made
                    // and a positive remaining time is given; otherwise the countdown shows zeros
                    // and ordfritem_kefu takes the place of ordfritem_xgaddress.
                    if (item.getUpdateAddress() < 2 && item.getLastAddressTime() > 0) {
                        helper.getView(R.id.ordfritem_xgaddress).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ordfritem_kefu).setVisibility(View.GONE);
                        // The remaining milliseconds count from the card's first showing, so a
                        // card reattached later goes on from there.
                        CommonUtils.startCountDownUntilEnd(countDownView, addressEndTimes, item, item.getLastAddressTime());
                        countDownView.setTag(R.id.count_down_view, item);
                        // When time runs out, the card swaps ordfritem_xgaddress for
                        // ordfritem_kefu at once, without waiting for a rebind.
                        countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                countDownView.stop();
                                countDownView.allShowZero();
                                helper.getView(R.id.ordfritem_xgaddress).setVisibility(View.GONE);
                                helper.getView(R.id.ordfritem_kefu).setVisibility(View.VISIBLE);
                            }
                        });
                        countDownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                            @Override
                            public void onInterval(CountdownView cv, long remainTime) {
                                OrderBean.RowsBean rowsBean = (OrderBean.RowsBean) cv.getTag(R.id.count_down_view);
                            }
                        });
                    } else {
                        if (countDownView.isActivated()) {
                            countDownView.stop();
                        }
                        countDownView.allShowZero();
                        helper.getView(R.id.ordfritem_xgaddress).setVisibility(View.GONE);
                        helper.getView(R.id.ordfritem_kefu).setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stopping on detach keeps an off-screen card from ticking; the next attach
                    // starts the countdown again.
                    countDownView.stop();
                }
            };
            CommonUtils.replaceAttachListener(countDownView, addressListener);

        }
        // The payment countdown runs only for pending orders with a positive lastExpireTime; in
        // every other case the view is hidden and, since its listener was cleared above, it is not
        // started.
        if (OrderStatusEnum.PENDING.getStatus().equals(item.getStatus())) {
            if (item.getLastExpireTime() > 0) {
                mCdOrderCancel.setVisibility(View.VISIBLE);
                View.OnAttachStateChangeListener cancelListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // Uses cancelEndTimes rather than addressEndTimes, so the payment deadline
                        // is stored apart from the address deadline.
                        CommonUtils.startCountDownUntilEnd(mCdOrderCancel, cancelEndTimes, item, item.getLastExpireTime());
                        mCdOrderCancel.setTag(R.id.cd_order_cancel, item);
                        mCdOrderCancel.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                mCdOrderCancel.stop();
                                mCdOrderCancel.allShowZero();
                            }
                        });
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        mCdOrderCancel.stop();
                    }
                };
                CommonUtils.replaceAttachListener(mCdOrderCancel, cancelListener);
            } else {
                mCdOrderCancel.setVisibility(View.GONE);
            }
        } else {
            mCdOrderCancel.setVisibility(View.GONE);
        }
        // Non-safeguarding orders take buttons, status text and the more icon from
        // OrderStatusEnum, keyed by status; the status text also uses the part-payment flag and
        // the ERP status.
        if (!OrderStatusEnum.SAFEGUARDING.getStatus().equals(item.getStatus())) {
            //按钮的显示隐藏以及文字修改
            boolean showMore = OrderStatusEnum.showMore(item.getStatus());
            setButtonStatus(ordfritemBtn1, OrderStatusEnum.getButton1(item.getStatus()));
            setButtonStatus(ordfritemBtn2, OrderStatusEnum.getButton2(item.getStatus()));
            setButtonStatus(ordfritemBtn3, OrderStatusEnum.getButton3(item.getStatus()));
            mTvOrderStatus.setText(OrderStatusEnum.getDescByOrderList(item.getStatus(), item.isPayedPartFlag(), item.getErpStatus()));
            imgShowMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
            // In this branch the order-number view shows the receiver's name; the order code
            // appears only for safeguarding orders.
            mTvOrderNo.setText("收件人:" + item.getReceiverName());
            mTvOrderNo.setTextColor(mContext.getResources().getColor(R.color.color2));
        } else {
            // All start empty, so a refund type that matches none of the four enums leaves the
            // status blank and all three buttons hidden.
            String btn1 = "";
            String btn2 = "";
            String btn3 = "";
            String showStatus = "";
            if (AfterSalesCancelEnum.NEED_RECLAIM.getStatus().equals(item.getRefundStatus())) {
                // Splits the remaining milliseconds into whole days and the hours left over. For
                // 90,000,000 ms (25 h), day is 1 and hours is 25 − 24 = 1, giving 1天1小时; exactly
                // 172,800,000 ms gives 2天 with the hour part left out.
                if (item.getNeedReclaimLimitedOnDiff() > 0) {
                    long day = TimeUnit.MILLISECONDS.toDays(item.getNeedReclaimLimitedOnDiff());
                    long hours = TimeUnit.MILLISECONDS.toHours(item.getNeedReclaimLimitedOnDiff()) - TimeUnit.DAYS.toHours(day);
                    // Less than an hour left would print no number at all, so it is shown as one
                    // hour: 1,800,000 ms gives 0 days and 0 hours, shown as 1小时.
                    if (day == 0 && hours == 0) {
                        hours = 1;
                    }
                    mTvOrderNo.setText(Html.fromHtml("请您于<font color='#d42129'>" + (day > 0 ? (day + "天") : "") + (hours > 0 ? (hours + "小时") : "") + "</font>内填写寄回快递单号"));

                } else {
                    // A zero or negative difference gives a prompt with no deadline, and the whole
                    // text turns red.
                    mTvOrderNo.setText(Html.fromHtml("请您尽快完善您寄回的快递单号"));
                    mTvOrderNo.setTextColor(mContext.getResources().getColor(R.color.d42129));

                }
            } else {
                mTvOrderNo.setText("订单号:" + item.getOrderCode());
                mTvOrderNo.setTextColor(mContext.getResources().getColor(R.color.color2));
            }
            // Each refund type looks up its status text and three button labels in its own enum,
            // all keyed by the refund status.
            if (RefundTypeEnum.REFUND.getStatus().equals(item.getReFundType())) {//仅退款
                showStatus = AfterSalesRefundEnum.getShowStatus(item.getRefundStatus());
                btn1 = AfterSalesRefundEnum.getBtn1Txt(item.getRefundStatus());
                btn2 = AfterSalesRefundEnum.getBtn2Txt(item.getRefundStatus());
                btn3 = AfterSalesRefundEnum.getBtn3Txt(item.getRefundStatus());
            } else if (RefundTypeEnum.CANCEL.getStatus().equals(item.getReFundType())) {//取消订单
                showStatus = AfterSalesCancelEnum.getShowStatus(item.getRefundStatus());
                btn1 = AfterSalesCancelEnum.getBtn1Txt(item.getRefundStatus());
                btn2 = AfterSalesCancelEnum.getBtn2Txt(item.getRefundStatus());
                btn3 = AfterSalesCancelEnum.getBtn3Txt(item.getRefundStatus());
            } else if (RefundTypeEnum.REPLACE.getStatus().equals(item.getReFundType())) {//官方换货
                showStatus = AfterSalesReplaceEnum.getShowStatus(item.getRefundStatus());
                btn1 = AfterSalesReplaceEnum.getBtn1Txt(item.getRefundStatus());
                btn2 = AfterSalesReplaceEnum.getBtn2Txt(item.getRefundStatus());
                btn3 = AfterSalesReplaceEnum.getBtn3Txt(item.getRefundStatus());
            } else if (RefundTypeEnum.REFUND_ADMIN.getStatus().equals(item.getReFundType())) {
                showStatus = AfterSalesRefundAdminEnum.getShowStatus(item.getRefundStatus());
                btn1 = AfterSalesRefundAdminEnum.getBtn1Txt(item.getRefundStatus());
                btn2 = AfterSalesRefundAdminEnum.getBtn2Txt(item.getRefundStatus());
                btn3 = AfterSalesRefundAdminEnum.getBtn3Txt(item.getRefundStatus());
            }
            mTvOrderStatus.setText(showStatus);

            //赠品的售后未关闭时，不显示“取消售后”按钮
            if ("取消售后".equals(btn2) && item.getGoodsList() != null && !item.getGoodsList().isEmpty()
                    && "exchange".equals(item.getGoodsList().get(0).getGoodsType()) &&
                    !AfterSalesRefundEnum.CLOSED.getStatus().equals(item.getRefundStatus())) {
                // Only the first goods item's type is checked, and closed is tested against
                // AfterSalesRefundEnum.CLOSED whatever the refund type.
                btn2 = "";
            }
            setButtonStatus(ordfritemBtn1, btn1);
            setButtonStatus(ordfritemBtn2, btn2);
            setButtonStatus(ordfritemBtn3, btn3);
            // The more icon is never offered for safeguarding orders.
            imgShowMore.setVisibility(View.GONE);
        }
        //超级拼或无活动类型的订单，且该订单开启团长功能才显示
        if ("group_buy_super".equals(item.getActivityType()) || EmptyUtils.isEmpty(item.getActivityType())) {
            // Button 4 needs all three: a super-group or empty activity type, agentFlag true, and
            // OrderStatusEnum.showButton4 allowing the status; if any is missing, it is hidden.
            if (item.isAgentFlag()) {
                ordfritemBtn4.setVisibility(OrderStatusEnum.showButton4(item.getStatus()) ? View.VISIBLE : View.GONE);
            } else {
                ordfritemBtn4.setVisibility(View.GONE);
            }
        } else {
            ordfritemBtn4.setVisibility(View.GONE);
        }
        // The freight-insurance tag needs the insurance flag and a status other than safeguarding.
        if (item.isInsuranceFreightFlag() && !OrderStatusEnum.SAFEGUARDING.getStatus().equals(item.getStatus())) {
            tvInsurance.setVisibility(View.VISIBLE);
        } else {
            tvInsurance.setVisibility(View.GONE);
        }

    }

    /**
     * 设置订单类型标签
     *
     * @param tvOrderStatus 普通类型标签
     * @param imgGroupPlus  设置拼团+标签
     * @param type          订单类型
     */
    private void setOrderTypeFlag(TextView tvOrderStatus, ImageView imgGroupPlus, String type) {
        // Comparing from the literal lets a null type fall through every branch to the last one.
        // group_buy_plus is the only type shown as the image instead of the text tag.
        if ("haji_exchange".equals(type)) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlus.setVisibility(View.GONE);
            tvOrderStatus.setText("哈极兑换");

        } else if ("group_buy".equals(type)) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlus.setVisibility(View.GONE);
            tvOrderStatus.setText("拼团");

        } else if ("blind_box".equals(type)) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlus.setVisibility(View.GONE);
            tvOrderStatus.setText("盲盒");

        } else if ("cut_price".equals(type)) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlus.setVisibility(View.GONE);
            tvOrderStatus.setText("砍价");

        } else if ("free_buy".equals(type)) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlus.setVisibility(View.GONE);
            tvOrderStatus.setText("0元购");

        } else if ("group_buy_plus".equals(type)) {
            tvOrderStatus.setVisibility(View.GONE);
            imgGroupPlus.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(type) && type.equals("group_buy_super")) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlus.setVisibility(View.GONE);
            tvOrderStatus.setText("超级拼");
        } else if (!TextUtils.isEmpty(type) && type.equals("group_buy_one")) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlus.setVisibility(View.GONE);
            tvOrderStatus.setText("一元拼");

        } else {
            // A null, empty or unknown type shows neither tag.
            imgGroupPlus.setVisibility(View.GONE);
            tvOrderStatus.setVisibility(View.GONE);
        }


    }


}
