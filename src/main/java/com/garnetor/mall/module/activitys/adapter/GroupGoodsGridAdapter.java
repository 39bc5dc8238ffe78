/*
 * Binds today's group-buy goods into item_group_good grid cells: picture, name, group size, joined
 * count, team price and a struck-through market price. The cell's state then comes from two passes
 * in order. First, goods status and inventory choose the button and the sold-out mask. Then the
 * notice flag with the start and end countdowns decides whether the countdown strip shows and in
 * which colors, overriding the strip colors from the first pass. An attach listener starts the
 * chosen countdown, using the shared endTimes map.
 */
package com.garnetor.mall.module.activitys.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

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

public class GroupGoodsGridAdapter extends BaseQuickAdapter<ToDayNewGoodsBean, BaseViewHolder> {

    /**
     * When each bound item's countdown ends, in milliseconds, so a row attached or bound again
     * counts on from there.
     */
    private final Map<Object, Long> endTimes = new IdentityHashMap<>();

    public GroupGoodsGridAdapter() {
        super(R.layout.item_group_good, new ArrayList<ToDayNewGoodsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDayNewGoodsBean item) {
        RelativeLayout rlSoldOut = helper.getView(R.id.rl_sold_out);
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        LinearLayout llStartGroupCountDown = helper.getView(R.id.ll_start_group_count_down);
        TextView tvStartGroupCountDown = helper.getView(R.id.tv_start_group_count_down);
        CountdownView countDownView = helper.getView(R.id.count_down_view);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGroupCount = helper.getView(R.id.tv_group_count);
        TextView tvGroupCountYet = helper.getView(R.id.tv_group_count_yet);
        TextView tvGroupPrice = helper.getView(R.id.tv_group_price);
        TextView tvOriginPrice = helper.getView(R.id.tv_origin_price);


        Glide.with(mContext.getApplicationContext()).load(item.getPic()).into(imgGoodsPic);
        tvGoodsName.setText(item.getName());
        tvGroupCount.setText(item.getBuyPit() + "人团");
        tvGroupCountYet.setText(item.getJoinSuccessNum() + "人已拼");
        tvGroupPrice.setText(String.valueOf(item.getTeamPrice()));
        tvOriginPrice.setText("¥ " + item.getMarketPrice());
        tvOriginPrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces every paint flag, so anti-aliasing stays only because ANTI_ALIAS_FLAG
        // is passed again with strike-through.
        tvOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);   //中划线
        ShapeUtils.shapeColorRedRadiu2(tvGroupCount);
        ShapeUtils.shapeColorRedRadiu10(helper.getView(R.id.tv_start_group));

        //处理按钮状态显示的关键
        if ("on_shift".equals(item.getGoodsStatus()) && item.getStartCountdown() < 1) {
            // Open goods have status on_shift and a start countdown below 1. With stock they show
            // the "去开团" button and hide the mask. With no stock the button hides, the mask shows,
            // and the strip takes colordedede with white "已拼完" text.
            if (item.getInventoryAmount() > 0) {
                llStartGroupCountDown.setBackgroundColor(mContext.getResources().getColor(R.color.colorf9dcc1));
                tvStartGroupCountDown.setTextColor(mContext.getResources().getColor(R.color.colormain));
                rlSoldOut.setVisibility(View.GONE);
                helper.getView(R.id.tv_start_group).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_start_group)).setText("去开团");
                ShapeUtils.shapeColorRedRadiu10(helper.getView(R.id.tv_start_group));
            } else {
                // Any stock of 0 or less counts as sold out, here and in the not-yet-open branch
                // below.
                helper.getView(R.id.tv_start_group).setVisibility(View.GONE);
                rlSoldOut.setVisibility(View.VISIBLE);
                ShapeUtils.shapeColorBlackAlphRadiu6(rlSoldOut);
                llStartGroupCountDown.setBackgroundColor(mContext.getResources().getColor(R.color.colordedede));
                tvStartGroupCountDown.setTextColor(mContext.getResources().getColor(R.color.white));
                tvStartGroupCountDown.setText("已拼完");
                ShapeUtils.shapeColor66Radiu10(helper.getView(R.id.tv_start_group));

            }
        } else {
            // Goods that are not open yet switch the sold-out mask and the button together.
            if (item.getInventoryAmount() > 0) {
                // For goods not yet open, only the mask and the button visibility follow stock;
                // the strip's text and colors come from the notice pass below.
                llStartGroupCountDown.setBackgroundColor(mContext.getResources().getColor(R.color.colorf9dcc1));
                tvStartGroupCountDown.setTextColor(mContext.getResources().getColor(R.color.colormain));
                rlSoldOut.setVisibility(View.GONE);
                helper.getView(R.id.tv_start_group).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_start_group).setVisibility(View.GONE);
                rlSoldOut.setVisibility(View.VISIBLE);
                ShapeUtils.shapeColorBlackAlphRadiu6(rlSoldOut);
            }
        }
        //一天内倒计时显示
        long initialCountDown = 0;
        // Only noticed goods can show the strip. A positive start countdown wins over the end
        // countdown. Otherwise an end countdown strictly between 0 and 86,400,000 ms (24 hours)
        // shows, and anything else hides the strip with GONE. Example: start 0 and end 3,600,000
        // shows "距离结束仅剩:" counting one hour.
        if (item.isNotice()) {
            if (item.getStartCountdown() > 0) {
                llStartGroupCountDown.setVisibility(View.VISIBLE);
                // These colors replace what the sold-out branch set on the strip earlier in the
                // same bind.
                llStartGroupCountDown.setBackgroundColor(mContext.getResources().getColor(R.color.color9dcc1));
                tvStartGroupCountDown.setTextColor(mContext.getResources().getColor(R.color.color3));
                tvStartGroupCountDown.setText("距离开团仅剩:");
                initialCountDown = item.getStartCountdown();
            } else if (item.getStartCountdown() <= 0
                    && item.getEndCountdown() > 0
                    && item.getEndCountdown() < 86400000) {
                llStartGroupCountDown.setVisibility(View.VISIBLE);
                llStartGroupCountDown.setBackgroundColor(mContext.getResources().getColor(R.color.color9dcc1));
                tvStartGroupCountDown.setTextColor(mContext.getResources().getColor(R.color.color3));
                tvStartGroupCountDown.setText("距离结束仅剩:");
                initialCountDown = item.getEndCountdown();
            } else {
                llStartGroupCountDown.setVisibility(View.GONE);
            }
        } else {
            llStartGroupCountDown.setVisibility(View.GONE);
        }

        // Copied into a final local so the anonymous listener can capture it, since
        // initialCountDown is reassigned above.
        final long finalInitialCountDown = initialCountDown;
        // Added on every bind, even when the value is 0, which shows all zeros as the end listener
        // does. The listener from the previous bind is replaced.
        View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The timer runs only between attach and detach. The item key lets the
                // identity-based endTimes match this same bean object on a later attach or bind.
                CommonUtils.startCountDownUntilEnd(countDownView, endTimes, item, finalInitialCountDown);
                countDownView.setTag(R.id.count_down_view, item);
                countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        // At zero the view stops and draws every field as 0.
                        countDownView.stop();
                        countDownView.allShowZero();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stops ticking for cells scrolled off screen.
                countDownView.stop();
            }
        };
        CommonUtils.replaceAttachListener(countDownView, attachListener);

    }
}
