/*
 * Binds each group-buy order row: the goods picture, prices, count, name and spec from the first
 * goods entry, a status line and up to three action buttons chosen by team status, and either a
 * countdown panel or the order number. The base adapter calls convert for every bind, including
 * recycled views, so each branch sets visibility explicitly rather than relying on defaults. The
 * countdown is driven by an attach-state listener: it starts when the row's countdown view
 * attaches and stops when the view detaches. End times are kept in countDownEndTimes, which is
 * handed to CommonUtils. The three buttons are registered as child clicks, so the hosting screen
 * handles their taps.
 */
package com.garnetor.mall.module.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.emun.GroupOrderStatusEnum;
import com.garnetor.mall.module.order.entity.GroupOrderBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.CommonUtils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 我的订单适配器
 */
public class GroupOrderAdapter
        extends BaseQuickAdapter<GroupOrderBean.RowsBean, BaseViewHolder> {

    /**
     * Keyed by object identity rather than equals, so two distinct item objects with equal
     * contents get separate entries; the adapter only passes it with the item into
     * CommonUtils.startCountDownUntilEnd.
     */
    private final Map<Object, Long> countDownEndTimes = new IdentityHashMap<>();

    public GroupOrderAdapter() {
        super(R.layout.item_group_order, new ArrayList<>());
    }


    /**
     * Shows the button with the text for this status, or hides it when the status has no such
     * button (null or empty text), so a recycled row does not keep buttons from a previous status.
     */
    private void setButtonStatus(TextView textView, String content) {
        if(!TextUtils.isEmpty(content)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupOrderBean.RowsBean item) {
        // Registering these ids routes taps on the three buttons to the host's child-click
        // listener.
        holder.addOnClickListener(R.id.tv_group_order_btn1);
        holder.addOnClickListener(R.id.tv_group_order_btn2);
        holder.addOnClickListener(R.id.tv_group_order_btn3);

        LinearLayout llCountDown = holder.getView(R.id.ll_order_close_count_down);
        CountdownView countDown = holder.getView(R.id.count_down_view);
        TextView tvCountDownTitle = holder.getView(R.id.tv_count_down_title);
        TextView tvGetGoods = holder.getView(R.id.tv_is_get_goods);
        TextView tvOrderNo = holder.getView(R.id.tv_order_no);

        ImageView imgGroupPlusFlag = holder.getView(R.id.img_order_group_plus);
        TextView tvGroupOrderStatus = holder.getView(R.id.tv_group_order_status);
        ImageView imgGoodsPic = holder.getView(R.id.img_goods_pic);
        TextView tvGoodsPrice = holder.getView(R.id.tv_goods_price);
        TextView tvTotalPrice = holder.getView(R.id.tv_total_price);
        TextView tvGoodsCount = holder.getView(R.id.tv_goods_count);
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvGoodsSpace = holder.getView(R.id.tv_goods_specs);
        TextView btn1 = holder.getView(R.id.tv_group_order_btn1);
        TextView btn2 = holder.getView(R.id.tv_group_order_btn2);
        TextView btn3 = holder.getView(R.id.tv_group_order_btn3);
        imgGroupPlusFlag.setVisibility(item.isGroupPlus() ? View.VISIBLE : View.GONE);
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder)
                .error(R.drawable.ic_marco_place_holder);
        // Reads the first goods entry and its first thumbnail, so an order whose goods or
        // thumbnail list is empty makes get(0) throw during the bind.
        Glide.with(mContext.getApplicationContext())
                .load(item.getGoodsInfo().get(0).getThumb().get(0).getImagePathSmall())
                .apply(options)
                .into(imgGoodsPic);
        tvGoodsPrice.setText("¥" +  item.getGoodsInfo().get(0).getRealprice());

        tvTotalPrice.setText("¥" +  item.getPrice());
        tvGoodsCount.setText("x" +  item.getGoodsInfo().get(0).getAmount());
        tvGoodsName.setText(item.getGoodsInfo().get(0).getGoodsname());
        tvGoodsSpace.setText(item.getGoodsInfo().get(0).getSpectitle());

        // Default status text, kept for a GROUPING group-plus order unless it finished without
        // grabbing goods; waiting orders show the shortfall instead, for example a difference of 2
        // gives 还差2人,待成团, and every other status takes its text from the enum.
        String orderDesc = "已成团";

        if(GroupOrderStatusEnum.WAIT_GROUP.getStatus().equals(item.getTeamStatus())) {
            orderDesc = "还差" + item.getTeamCountDiff() + "人,待成团";
            // 未乐拼成功隐藏领取中奖文案
            tvGetGoods.setVisibility(View.GONE);
        } else {
            // Only a GROUPING order flagged as group-plus shows the win/lose line, and only once
            // its finish flag is set; every other path hides that line so recycled rows lose it.
            if(GroupOrderStatusEnum.GROUPING.getStatus().equals(item.getTeamStatus()) && item.isGroupPlus()) {
                // 团乐拼中，显示是否中奖文案
                if(item.isFinishCompleteFlag()) {
                    tvGetGoods.setVisibility(View.VISIBLE);
                    if(item.isGrabOrderFlag()) {
                        tvGetGoods.setText("恭喜您已成功买到商品\n温馨提示：乐拼商品不可退换哦！");
                    } else {
                        tvGetGoods.setText("很遗憾未买到商品，奖励金" + DoubleArith.round(item.getReceiveMoney(), 2) + "元已发放至钱包");
                        // Not grabbing the goods overrides the default status text with the
                        // refunded wording.
                        orderDesc = "已成团，已退款";
                    }
                } else {
                    tvGetGoods.setVisibility(View.GONE);
                }
            } else {
                tvGetGoods.setVisibility(View.GONE);
                orderDesc = GroupOrderStatusEnum.getDesc(item.getTeamStatus());
            }
        }
        // 获取状态对应的按钮
        String button1 = GroupOrderStatusEnum.getButton1(item.getTeamStatus());
        String button2 = GroupOrderStatusEnum.getButton2(item.getTeamStatus());
        String button3 = GroupOrderStatusEnum.getButton3(item.getTeamStatus());
        // The status text is set only after every branch has had a chance to replace orderDesc.
        tvGroupOrderStatus.setText(orderDesc);
        // 设置按钮
        setButtonStatus(btn1, button1);
        setButtonStatus(btn2, button2);
        setButtonStatus(btn3, button3);

        // 需要显示倒计时的订单状态
        boolean countDownFlag = !(item.getTeamStatus().equals(GroupOrderStatusEnum.INVALID.getStatus())
                || item.getTeamStatus().equals(GroupOrderStatusEnum.NOT_GROUP.getStatus())
                || item.getTeamStatus().equals(GroupOrderStatusEnum.GROUPING.getStatus()));

        // The previous bind's listener is removed first, so a recycled view keeps at most one,
        // capturing the current item.
        CommonUtils.replaceAttachListener(countDown, null);

        // Every status except INVALID, NOT_GROUP and GROUPING shows the countdown panel in place
        // of the order number; those three show the order number instead.
        if(countDownFlag) {
            llCountDown.setVisibility(View.VISIBLE);
            tvOrderNo.setVisibility(View.GONE);
            tvCountDownTitle.setText(GroupOrderStatusEnum.getCountDownTitle(item.getTeamStatus()));
            View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The team deadline is used when it is positive, otherwise the expiry time;
                    // when both are zero or negative no timer is started.
                    if(item.getLastTeamTime() > 0 || item.getLastExpireTime() > 0) {
                        CommonUtils.startCountDownUntilEnd(countDown, countDownEndTimes, item,
                                item.getLastTeamTime() > 0 ? item.getLastTeamTime() : item.getLastExpireTime());
                        // Stores the bound item on the countdown view under the view's own id as
                        // tag key.
                        countDown.setTag(R.id.count_down_view, item);
                        //计时器结束的监听
                        countDown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                // When the timer ends it is stopped and every field is set to
                                // zero, so the display rests at zero.
                                countDown.stop();
                                countDown.allShowZero();
                            }
                        });
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stops ticking while off screen; the timer resumes from the time left until
                    // the item's end on reattach.
                    countDown.stop();
                }
            };
            CommonUtils.replaceAttachListener(countDown, attachListener);

        } else {
            // The order number takes the countdown's place, and the panel is hidden so a recycled
            // row does not show an old timer.
            llCountDown.setVisibility(View.GONE);
            tvOrderNo.setVisibility(View.VISIBLE);
            tvOrderNo.setText("订单号：" + item.getOrderCode());
        }
    }


}
