/*
 * Binds each bargain order into an item_bargaing row. The submit button gets a gradient shape and
 * a child click listener, and the picture loads through Glide. The amount, lowest-price text,
 * button label and progress bar come from the bean and BargainStatusEnum. When the order has a
 * positive last-cut time, an attach listener starts the countdown from the shared endTimes map on
 * attach and stops it on detach. Each bind clears the previous listener before this choice, so a
 * recycled row drops the timer of the order it showed before.
 */
package com.garnetor.mall.module.activitys.adapter;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luliang.shapeutils.DevShapeUtils;
import com.garnetor.mall.R;
import com.garnetor.mall.emun.BargainStatusEnum;
import com.garnetor.mall.module.activitys.entity.BargainOrderBean;
import com.garnetor.mall.utils.CommonUtils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 我的砍价 适配器
 */
public class BargaingAdapter extends BaseQuickAdapter<BargainOrderBean, BaseViewHolder> {

    /**
     * When each bound item's countdown ends, in milliseconds, so a row attached or bound again
     * counts on from there.
     */
    private final Map<Object, Long> endTimes = new IdentityHashMap<>();

    public BargaingAdapter() {
        super(R.layout.item_bargaing, new ArrayList<BargainOrderBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainOrderBean item) {
        // Registers the button as a child view, so taps reach the adapter's item-child click
        // listener rather than the row's click.
        helper.addOnClickListener(R.id.btn_submit_order);
        DevShapeUtils.shape(0)
                .gradient("#F73D14", "#D42129").orientation("TL_BR")
                .radius(18.0F).into((Button) helper.getView(R.id.btn_submit_order));
        CountdownView countdownView = helper.getView(R.id.count_down_view);
        // Only the row at the last adapter position gets a 10 by 10 rounded bottom-left corner on
        // its picture.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            //最后一项
            ((YLCircleImageView) helper.getView(R.id.img_goods_pic)).setBottomLeftRadius_x(10);
            ((YLCircleImageView) helper.getView(R.id.img_goods_pic)).setBottomLeftRadius_y(10);
        }

        // The same placeholder drawable shows while loading and after a failed load.
        RequestOptions options = RequestOptions
                .placeholderOf(R.drawable.ic_marco_place_holder)
                .error(R.drawable.ic_marco_place_holder);
        Glide.with(mContext).load(item.getPic()).apply(options).into((YLCircleImageView) helper.getView(R.id.img_goods_pic));

        ((TextView) helper.getView(R.id.tv_bargain_amount)).setText(Html.fromHtml("已砍掉<font color='#d42129'>" + item.getCutSuccessPrice() + "</font>元"));
        ((TextView) helper.getView(R.id.tv_bargain_amount)).setVisibility(BargainStatusEnum.CUTTING.getStatus().equals(item.getCutStatus()) ? View.VISIBLE : View.GONE);
        ((TextView) helper.getView(R.id.tv_lowest_amount)).setText(Html.fromHtml(BargainStatusEnum.getLowestAmount(item.getCutStatus(), item.getCutCount(), item.getCutPriceLowest(), item.getCutSuccessPrice())));
        ((Button) helper.getView(R.id.btn_submit_order)).setText(BargainStatusEnum.getButtonStr(item.getCutStatus()));

        // Gives the share of getCutCountTotal not covered by getCutCount as a whole percent. Total
        // 10 and count 3 give (10 − 3) / 10 = 0.7, times 100, truncated to 70. The float cast
        // makes the division fractional.
        int percent = (int) (Math.abs((float) (item.getCutCountTotal() - item.getCutCount()) / item.getCutCountTotal()) * 100);
        ((ProgressBar) helper.getView(R.id.pb_bargain)).setProgress(percent);

        // Clearing first means an order without a last-cut time ends the bind with no listener at
        // all.
        CommonUtils.replaceAttachListener(countdownView, null);
        // A last-cut time of 0 or less takes the else branch, where INVISIBLE hides the timer and
        // its caption but keeps their space.
        if (item.getLastCutTime() > 0) {
            countdownView.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_count_down_desc).setVisibility(View.VISIBLE);
            // Starts the timer only while the view is attached and stops it on detach. The
            // listener from the previous bind of this recycled view is removed above, so only
            // the current item's listener fires.
            View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The item is the key into endTimes. The map compares keys by identity, so
                    // only this same bean object finds its stored end time again.
                    CommonUtils.startCountDownUntilEnd(countdownView, endTimes, item, item.getLastCutTime());
                    countdownView.setTag(R.id.count_down_view, item);
                    countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            countdownView.stop();
                            countdownView.allShowZero();
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stopping on detach keeps off-screen rows from ticking; the next attach
                    // starts the timer again.
                    countdownView.stop();
                }
            };
            CommonUtils.replaceAttachListener(countdownView, attachListener);

        } else {
            countdownView.setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_count_down_desc).setVisibility(View.INVISIBLE);
        }


    }
}
