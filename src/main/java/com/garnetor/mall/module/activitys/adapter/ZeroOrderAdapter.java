/*
 * Renders each zero-buy order as a list row: goods image, amount cut so far, amount still owed, a
 * progress bar built from the two, a button label set by status and, while cutting is under way, a
 * countdown. An attach-state listener drives the countdown. It starts the timer when the row
 * enters the window and stops it when the row leaves. The endTimes map keeps each item's end
 * moment, so rebinding or reattaching a row does not start it again from the full duration.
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
import com.garnetor.mall.R;
import com.garnetor.mall.emun.BargainStatusEnum;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderBean;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

public class ZeroOrderAdapter extends BaseQuickAdapter<ZeroBuyOrderBean.ZeroBuyOrderListBean, BaseViewHolder> {

    /**
     * When each bound item's countdown ends, in milliseconds, so a row attached or bound again
     * counts on from there.
     */
    private final Map<Object, Long> endTimes = new IdentityHashMap<>();

    public ZeroOrderAdapter() {
        // The data list starts empty, and rows appear once orders are set on the adapter.
        super(R.layout.item_zero_order, new ArrayList<ZeroBuyOrderBean.ZeroBuyOrderListBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZeroBuyOrderBean.ZeroBuyOrderListBean item) {
        // Clicks on this button go to the adapter's item-child click listener, not to the row
        // click.
        helper.addOnClickListener(R.id.btn_submit_order);
        ShapeUtils.shapeShadowBtnWithMainColor(helper.getView(R.id.btn_submit_order));
        final CountdownView countDownView = helper.getView(R.id.count_down_view);
        // The listener is cleared first, so a reused row whose new order shows no countdown keeps
        // no timer from its earlier item.
        CommonUtils.replaceAttachListener(countDownView, null);

        // Only the last row rounds the bottom-left corner of its image, so the image follows the
        // bottom edge of the list.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            ((YLCircleImageView) helper.getView(R.id.img_goods_pic)).setBottomLeftRadius_x(10.0F);
            ((YLCircleImageView) helper.getView(R.id.img_goods_pic)).setBottomLeftRadius_y(10.0F);
        }

        // The same drawable stands in while the image loads and when loading fails.
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder).error(R.drawable.ic_marco_place_holder);

        Glide.with(mContext).load(item.getPic()).apply(options).into((YLCircleImageView) helper.getView(R.id.img_goods_pic));
        ((TextView) helper.getView(R.id.tv_bargain_amount)).setText(Html.fromHtml("已砍掉<font color='#d42129'>" + item.getCutSuccessPrice() + "</font>元"));
        ((TextView) helper.getView(R.id.tv_short_amount)).setText(Html.fromHtml("还差<font color='#d42129'>" + item.getPayPrice() + "</font>元免费拿"));
        // Any status other than CUTTING or COMPLETE leaves the button label as it was.
        if (BargainStatusEnum.CUTTING.getStatus().equals(item.getCutStatus())) {
            ((Button) helper.getView(R.id.btn_submit_order)).setText("继续分享免费拿");
        } else if (BargainStatusEnum.COMPLETE.getStatus().equals(item.getCutStatus())) {
            ((Button) helper.getView(R.id.btn_submit_order)).setText("审核中");
        }
        // Gives the share of the whole price that has already been cut, as a percentage. The int
        // cast drops any fraction.
        int progress = (int) ((item.getCutSuccessPrice() /
                (item.getPayPrice() + item.getCutSuccessPrice())) * 100.0);
        ((ProgressBar) helper.getView(R.id.pb_bargain)).setProgress(progress);

        if (BargainStatusEnum.CUTTING.getStatus().equals(item.getCutStatus())) {
            // If the last cut time is zero or negative, the countdown and its caption are hidden.
            if (item.getLastCutTime() > 0) {
                countDownView.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_count_down_desc).setVisibility(View.VISIBLE);
                // The timer starts on attach and stops on detach, so scrolled-off rows do not keep
                // ticking. The previous bind's listener is removed first, so a view holds only one.
                View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // Passing endTimes and the item lets the timer count toward the end
                        // already recorded for this order, not from scratch.
                        CommonUtils.startCountDownUntilEnd(countDownView, endTimes, item, item.getLastCutTime());
                        // The order is stored on the view under the view's own id, which ties the
                        // running timer to the order it was started for.
                        countDownView.setTag(R.id.count_down_view, item);
                        countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                // At zero the timer stops and stays on all zeros, so it is not
                                // left showing its last tick.
                                countDownView.stop();
                                countDownView.allShowZero();
                            }
                        });
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        countDownView.stop();
                    }
                };
                CommonUtils.replaceAttachListener(countDownView, listener);
            } else {
                // INVISIBLE, not GONE, keeps the space, so the row height stays the same whether
                // or not a countdown shows.
                countDownView.setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_count_down_desc).setVisibility(View.INVISIBLE);
            }
        } else {
            countDownView.setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_count_down_desc).setVisibility(View.INVISIBLE);
        }

    }
}
