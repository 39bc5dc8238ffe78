/*
 * Fills each bargain goods row with the product picture, name, sales and price texts, the sold-out
 * layout and an optional countdown. convert first picks a start countdown or an end countdown from
 * the item. It then installs an attach listener on the countdown view, which starts the timer when
 * the row enters the window and stops it when the row leaves. endTimes is shared by all rows of
 * this adapter and is passed to CommonUtils together with the item.
 */
package com.garnetor.mall.module.activitys.adapter;

import android.view.View;
import android.widget.Button;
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
 * 砍价列表 适配器
 */

public class BargainGoodsAdapter extends BaseQuickAdapter<ToDayNewGoodsBean, BaseViewHolder> {

    /**
     * When each bound item's countdown ends, in milliseconds, so a row attached or bound again
     * counts on from there.
     */
    private final Map<Object, Long> endTimes = new IdentityHashMap<>();

    /**
     * The adapter starts with an empty ArrayList; data is supplied later through the
     * BaseQuickAdapter methods.
     */
    public BargainGoodsAdapter() {
        super(R.layout.item_bargain_goods, new ArrayList<ToDayNewGoodsBean>());
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ToDayNewGoodsBean item) {
        // Registers the share button so its clicks reach the adapter's child-click listener
        // instead of being handled here.
        helper.addOnClickListener(R.id.btn_share_bargain);//分享砍价按钮

        Button shareBtn = helper.getView(R.id.btn_share_bargain);
        ShapeUtils.shapeShadowBtnWithMainColor(shareBtn);

        YLCircleImageView picImg = helper.getView(R.id.img_goods_pic);//product图片
        TextView nameTv =  helper.getView(R.id.tv_goods_name);//product名称
        TextView lowestAmountTv = helper.getView(R.id.tv_lowest_amount);//砍价最低可砍价格
        TextView countDownTitleTv = helper.getView(R.id.tv_count_down_title);//倒计时描述
        CountdownView countDownView = helper.getView(R.id.count_down_view);//倒计时view
        TextView priceTv = helper.getView(R.id.tv_goods_price);//砍价价格
        TextView bargainSuccessCountTv = helper.getView(R.id.tv_bargin_success_count);//砍价成功次数
        Button tv_share_bargain =  helper.getView(R.id.btn_share_bargain);//分享砍价按钮
        RelativeLayout rlSoldOut = helper.getView(R.id.rl_sold_out);//售罄仓

        Glide.with(mContext.getApplicationContext()).load(item.getPic()).into(picImg);//产品图片
        nameTv.setText(item.getName());//名称
        bargainSuccessCountTv.setText("已砍"+item.getCutPriceSuccessNum()+ "件");//砍价成功次数
        lowestAmountTv.setText("邀请"+item.getCutPricePit() + "人最低可砍" +item.getLowestCutPrice()+ "元");//最低可砍金额
        countDownTitleTv.setText("距离开始仅剩：");//倒计时
        priceTv.setText("¥"+item.getPrice());//砍价价格

        // Zero means no timer; only a positive value installs the attach listener below.
        long countDown = 0;

        // A pending start wins over the end countdown, so an item with both values positive shows
        // the time until start.
        if (item.getCutPriceStartCountdown() > 0) {//开始倒时的时候
            countDownTitleTv.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.VISIBLE);
            countDownTitleTv.setTextColor(mContext.getResources().getColor(R.color.color3));
            countDownTitleTv.setText("距离开始仅剩:");

            countDown = item.getCutPriceStartCountdown();

        } else if (item.getCutPriceStartCountdown() <= 0 && item.getCutPriceEndCountdown() > 0 && item.getCutPriceEndCountdown() < 24*60*60*1000) {
            // The end countdown shows only when it is below 24*60*60*1000, which is 86,400,000 ms
            // or one day. For example, an end of 3,600,000 shows one hour left, while 90,000,000
            // falls to the hidden branch.
            countDownTitleTv.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.VISIBLE);
            countDownTitleTv.setTextColor(mContext.getResources().getColor(R.color.color3));
            countDownTitleTv.setText("距离结束仅剩:");
            countDown = item.getCutPriceEndCountdown();

        } else {//结束倒时的时候
            // INVISIBLE keeps the space of the title and timer, so the row height does not change.
            countDownTitleTv.setVisibility(View.INVISIBLE);
            countDownView.setVisibility(View.INVISIBLE);
        }

        // Positive stock hides the sold-out layout with GONE; stock of zero or below shapes it and
        // shows it.
        if (item.getInventoryAmount() > 0) {
            rlSoldOut.setVisibility(View.GONE);
        } else {
            ShapeUtils.shapeColorBlackAlphRadiu6(rlSoldOut);
            rlSoldOut.setVisibility(View.VISIBLE);
        }



        // The timer starts on attach and stops on detach, so off-screen rows do not tick. Each
        // bind replaces the listener left on a possibly recycled view by the previous bind.
        CommonUtils.replaceAttachListener(countDownView, null);
        if (countDown > 0) {
            final long finalCountDown = countDown;
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // setConvertDaysToHours folds days into the hour field, so a start two days
                    // away shows 48 hours rather than a day count.
                    DynamicConfig dynamicConfig = new DynamicConfig.Builder().setConvertDaysToHours(true).build();
                    countDownView.dynamicShow(dynamicConfig);
                    // The item object itself is the key, and endTimes compares keys by identity,
                    // so two equal beans from separate loads are counted separately.
                    CommonUtils.startCountDownUntilEnd(countDownView, endTimes, item, finalCountDown); // 开始倒计时
                    countDownView.setTag(R.id.count_down_view,item);
                    countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            // When time runs out, the timer is stopped and every field is set to
                            // zero, so the view stays at all zeros.
                            countDownView.stop();
                            countDownView.allShowZero();

                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // The timer is only stopped here, not reset; the next attach calls
                    // startCountDownUntilEnd again.
                    countDownView.stop();
                }
            };
            CommonUtils.replaceAttachListener(countDownView, listener);

        }
    }

}
