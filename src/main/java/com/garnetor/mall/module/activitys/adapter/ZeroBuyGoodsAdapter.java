/*
 * Binds zero-price goods into item_zero_buy_goods rows with picture, name, given-out count, a
 * sold-out mask and a countdown strip. The strip counts to the start when the start countdown is
 * positive, otherwise to the end when that is within one day, and is hidden in every other case.
 * Only a positive value installs an attach listener. On attach it sets the display, starts the
 * timer from the shared endTimes map, and stops it on detach.
 */
package com.garnetor.mall.module.activitys.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 0元购  适配器
 */
public class ZeroBuyGoodsAdapter extends BaseQuickAdapter<ToDayNewGoodsBean, BaseViewHolder> {

    /**
     * When each bound item's countdown ends, in milliseconds, so a row attached or bound again
     * counts on from there.
     */
    private final Map<Object, Long> endTimes = new IdentityHashMap<>();

    public ZeroBuyGoodsAdapter() {
        super(R.layout.item_zero_buy_goods, new ArrayList<ToDayNewGoodsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDayNewGoodsBean item) {
        // Makes the zero-buy button a child click target, so the adapter's item-child click
        // listener receives its taps.
        helper.addOnClickListener(R.id.btn_click_zero_buy);
        ShapeUtils.shapeShadowBtnWithMainColor(helper.getView(R.id.btn_click_zero_buy));

        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvCountDownTitle = helper.getView(R.id.tv_count_down_title);
        CountdownView countDownView = helper.getView(R.id.count_down_view);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvSendOutCount = helper.getView(R.id.tv_send_out_count);
        RelativeLayout rlSoldOut = helper.getView(R.id.rl_sold_out);
        LinearLayout llCountDown = helper.getView(R.id.ll_count_down);

        Glide.with(mContext.getApplicationContext()).load(item.getPic()).into(imgGoodsPic);
        ShapeUtils.shapeShadowWithF9dcc1(llCountDown);
        tvGoodsName.setText(item.getName());
        tvSendOutCount.setText("已送出" + item.getCutPriceSuccessNum() + "件");
        // Only a default: both countdown branches overwrite the title, and in the hidden case it
        // stays but is invisible.
        tvCountDownTitle.setText("距离开始仅剩：");

        //一天内倒计时显示
        long initialCountDown = 0;
        // Example: start 0 and end 7,200,000 ms take the second branch and count two hours under
        // the "距离结束" title. An end of 90,000,000 ms is past 86,400,000 (24 hours) and hides the
        // strip.
        if (item.getCutPriceStartCountdown() > 0) {
            llCountDown.setVisibility(View.VISIBLE);
            tvCountDownTitle.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.VISIBLE);
            tvCountDownTitle.setTextColor(mContext.getResources().getColor(R.color.color3));
            tvCountDownTitle.setText("距离开始仅剩:");
            initialCountDown = item.getCutPriceStartCountdown();
        } else if (item.getCutPriceStartCountdown() <= 0
                && item.getCutPriceEndCountdown() > 0
                && item.getCutPriceEndCountdown() < 86400000) {
            llCountDown.setVisibility(View.VISIBLE);
            tvCountDownTitle.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.VISIBLE);
            tvCountDownTitle.setTextColor(mContext.getResources().getColor(R.color.color3));
            tvCountDownTitle.setText("距离结束仅剩:");
            initialCountDown = item.getCutPriceEndCountdown();

        } else {
            // INVISIBLE rather than GONE keeps the strip's space in the row.
            tvCountDownTitle.setVisibility(View.INVISIBLE);
            countDownView.setVisibility(View.INVISIBLE);
            llCountDown.setVisibility(View.INVISIBLE);
        }


        //库存为0时显示售罄遮罩
        if (item.getInventoryAmount() > 0) {
            rlSoldOut.setVisibility(View.GONE);
        } else {
            // Any stock of 0 or less shows the mask and gives it its shape.
            ShapeUtils.shapeColorBlackAlphRadiu6(rlSoldOut);
            rlSoldOut.setVisibility(View.VISIBLE);
        }
        // A timer is attached only when there is a positive value. The listener from an earlier
        // bind of a recycled view is removed first.
        CommonUtils.replaceAttachListener(countDownView, null);
        // initialCountDown stays 0 when the strip is hidden, so hidden rows get no listener and no
        // timer.
        if (initialCountDown > 0) {
            final long finalInitialCountDown = initialCountDown;
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Days fold into hours, so a start countdown over a day is shown in hours
                    // only. End countdowns reaching this point are always under a day.
                    DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                            .setConvertDaysToHours(true)// 日换算成小时
                            .build();
                    countDownView.dynamicShow(dynamicConfig);
                    // The item is the key into the identity-based endTimes, so only this same bean
                    // object matches a stored entry.
                    CommonUtils.startCountDownUntilEnd(countDownView, endTimes, item, finalInitialCountDown);

                    countDownView.setTag(R.id.count_down_view, item);
                    countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            // At zero the timer stops and every field draws as 0.
                            countDownView.stop();
                            countDownView.allShowZero();
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stops the timer for rows scrolled off screen; the next attach sets it up
                    // again.
                    countDownView.stop();
                }
            };
            CommonUtils.replaceAttachListener(countDownView, listener);
        }

    }
}
