/*
 * Binds three kinds of goods rows, chosen by the view type each item reports: 0 is a rush-buy row,
 * 1 a group-buy row and 2 a bargain row, each with its own layout and binder. Each binder fills in
 * the image, name, prices and a sales-tier icon. It then uses the shelf times, inventory and
 * countdown fields to pick the status text, button and sold-out overlay. The group and bargain
 * binders run a countdown only while the row is attached to the window, passing the shared
 * endTimes map and the item to CommonUtils.startCountDownUntilEnd.
 */
package com.garnetor.mall.module.main.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

public class EveryDayNewGoodsAdapter extends BaseMultiItemQuickAdapter<ToDayNewGoodsBean, BaseViewHolder> {

    /**
     * When each bound item's countdown ends, in milliseconds, so a row attached or bound again
     * counts on from there.
     */
    private final Map<Object, Long> endTimes = new IdentityHashMap<>();

    /**
     * Read only by the rush-buy binder, and only for an off_shift item not yet on the shelf: true
     * shows the remind button, false shows the start time instead.
     */
    private boolean isEveryDayNew;

    public EveryDayNewGoodsAdapter(boolean isEveryDayNew) {
        super(new ArrayList<>());
        this.isEveryDayNew = isEveryDayNew;
        // These type numbers must match the view type each item reports, since the type is what
        // picks both the layout here and the binder in convert.
        addItemType(0, R.layout.item_multity_everyday_new);
        addItemType(1, R.layout.item_multity_group);
        addItemType(2, R.layout.item_multity_bargain);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDayNewGoodsBean item) {
        // A view type other than 0, 1 or 2 matches no case, so such a row gets no data bound.
        switch (helper.getItemViewType()) {
            case 0:
                setRushBuyViewData(helper, item);
                break;

            case 1:
                setTeamBuyViewData(helper, item);
                break;

            case 2:
                setBargainBuyViewData(helper, item);
                break;
        }
    }

    private void setBargainBuyViewData(BaseViewHolder helper, ToDayNewGoodsBean item) {
        TextView tv_bargain_count_down = helper.getView(R.id.tv_bargain_count_down);
        CountdownView count_down_view = helper.getView(R.id.count_down_view_bargain);
        RelativeLayout rl_sold_out = helper.getView(R.id.rl_sold_out);
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(mContext.getApplicationContext())
                .load(item.getPic())
                .apply(options)
                .into((YLCircleImageView) helper.getView(R.id.img_goods_pic));
        ((TextView) helper.getView(R.id.tv_goods_name)).setText(item.getName());
        ((TextView) helper.getView(R.id.tv_bargain_success_count)).setText("已砍 " + CommonUtils.convertSalesCount(item.getCutPriceSuccessNum()) + " 件");
        ((TextView) helper.getView(R.id.tv_bargain_price)).setText("¥ " + item.getPrice());
        ((TextView) helper.getView(R.id.tv_lowest_amount)).setText("邀请" + item.getCutPricePit() + "人最低可砍" + item.getLowestCutPrice() + "元");

        // Sales tiers: 1000 or more gets three icons, 100 to 999 gets two, and anything lower,
        // including 0 or a negative count, gets one. For example, 250 successful bargains falls in
        // the second branch.
        if (item.getCutPriceSuccessNum() >= 1000) {
            ((ImageView) helper.getView(R.id.img_sales_count)).setImageResource(R.mipmap.ic_praise_three);
        } else if (item.getCutPriceSuccessNum() >= 100 && item.getCutPriceSuccessNum() < 1000) {
            ((ImageView) helper.getView(R.id.img_sales_count)).setImageResource(R.mipmap.ic_praise_two);
        } else if (item.getCutPriceSuccessNum() > 0 && item.getCutPriceSuccessNum() < 100) {
            ((ImageView) helper.getView(R.id.img_sales_count)).setImageResource(R.mipmap.ic_praise_one);
        } else {
            ((ImageView) helper.getView(R.id.img_sales_count)).setImageResource(R.mipmap.ic_praise_one);
        }

        // The shelf-on stamp not being after the item's dateTime means the goods are already on
        // the shelf. Stock then picks between the red go-bargain button and the sold-out overlay
        // with a grey sold-out button. Otherwise the overlay and the button are hidden.
        if (item.getShiftedOnStamp() - item.getDateTime() <= 0) {
            if (item.getInventoryAmount() > 0) {
                rl_sold_out.setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_start_bargain)).setText("去砍价");
                ShapeUtils.shapeColorRedRadiu10(helper.getView(R.id.tv_start_bargain));
            } else {
                rl_sold_out.setVisibility(View.VISIBLE);
                ShapeUtils.shapeColorBlackAlphRadiu6(rl_sold_out);
                ((TextView) helper.getView(R.id.tv_start_bargain)).setText("已砍完");
                ShapeUtils.shapeColor66Radiu10(helper.getView(R.id.tv_start_bargain));
            }
        } else {
            rl_sold_out.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_start_bargain, false);
        }

        long countDown = 0;

        // The visibility calls in this chain run after the shelf check above, so they decide the
        // start button's final visibility. A start countdown hides it, while the other two
        // branches show it again.
        if (item.getCutPriceStartCountdown() > 0) {
            tv_bargain_count_down.setVisibility(View.VISIBLE);
            count_down_view.setVisibility(View.VISIBLE);
            tv_bargain_count_down.setTextColor(mContext.getResources().getColor(R.color.color3));
            tv_bargain_count_down.setText("距离开始仅剩");
            countDown = item.getCutPriceStartCountdown();
            helper.setVisible(R.id.tv_start_bargain, false);
        } else if (item.getCutPriceStartCountdown() <= 0 && item.getCutPriceEndCountdown() > 0 && item.getCutPriceEndCountdown() < 24 * 60 * 60 * 1000) {
            tv_bargain_count_down.setVisibility(View.VISIBLE);
            count_down_view.setVisibility(View.VISIBLE);
            tv_bargain_count_down.setTextColor(mContext.getResources().getColor(R.color.color3));
            tv_bargain_count_down.setText("距离结束仅剩");
            countDown = item.getCutPriceEndCountdown();
            helper.setVisible(R.id.tv_start_bargain, true);
        } else {
            // INVISIBLE rather than GONE keeps the timer's space in the layout, so the row keeps
            // its height.
            tv_bargain_count_down.setVisibility(View.INVISIBLE);
            count_down_view.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.tv_start_bargain, true);
        }

        // The timer starts on attach and stops on detach so off-screen rows do not tick. Each bind
        // replaces the listener added by the previous bind on a recycled view.
        CommonUtils.replaceAttachListener(count_down_view, null);
        // With a zero countdown, no new listener is installed after the removal above, so the
        // timer is not restarted when this row attaches.
        if (countDown > 0) {
            // countDown is assigned more than once, so the anonymous listener can only capture
            // this effectively final copy.
            long finalCountDown = countDown;
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    CommonUtils.startCountDownUntilEnd(count_down_view, endTimes, item, finalCountDown);
                    // Stores the bound item on the timer view under the count_down_view id as its
                    // tag.
                    count_down_view.setTag(R.id.count_down_view, item);

                    // When the time runs out, the timer stops and shows zeros instead of ticking
                    // further.
                    count_down_view.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            count_down_view.stop();
                            count_down_view.allShowZero();
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stopping on detach keeps rows that are scrolled off screen from ticking; the
                    // next attach starts the timer again.
                    count_down_view.stop();
                }
            };
            CommonUtils.replaceAttachListener(count_down_view, listener);
        }
    }

    /**
     * Binds a group-buy row: it shows the group price against a struck-out market price, the group
     * size, the join count, a start button that depends on shelf time and stock, and an optional
     * countdown.
     */
    private void setTeamBuyViewData(BaseViewHolder helper, ToDayNewGoodsBean item) {
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(mContext.getApplicationContext())
                .load(item.getPic())
                .apply(options)
                .into((YLCircleImageView) helper.getView(R.id.img_goods_pic));
        ((TextView) helper.getView(R.id.tv_goods_name)).setText(item.getName());
        ((TextView) helper.getView(R.id.tv_join_group_count)).setText(CommonUtils.convertSalesCount(item.getJoinSuccessNum()) + "人已拼");
        ((TextView) helper.getView(R.id.tv_group_count)).setText(item.getBuyPit() + "人团");
        ((TextView) helper.getView(R.id.tv_group_price)).setText("¥ " + item.getTeamPrice());
        ((TextView) helper.getView(R.id.tv_origin_price)).setText("¥ " + item.getMarketPrice());
        ((TextView) helper.getView(R.id.tv_origin_price)).getPaint().setAntiAlias(true);
        ((TextView) helper.getView(R.id.tv_origin_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        long countDown = 0;
        RelativeLayout rl_sold_out = helper.getView(R.id.rl_sold_out);
        // The overlay is hidden first so a recycled row starts clear; only the out-of-stock branch
        // below shows it again.
        rl_sold_out.setVisibility(View.GONE);
        if (item.getJoinSuccessNum() >= 1000) {
            ((ImageView) helper.getView(R.id.img_sales_count)).setImageResource(R.mipmap.ic_praise_three);
        } else if (item.getJoinSuccessNum() >= 100 && item.getJoinSuccessNum() < 1000) {
            ((ImageView) helper.getView(R.id.img_sales_count)).setImageResource(R.mipmap.ic_praise_two);
        } else if (item.getJoinSuccessNum() >= 0 && item.getJoinSuccessNum() < 100) {
            ((ImageView) helper.getView(R.id.img_sales_count)).setImageResource(R.mipmap.ic_praise_one);
        } else {
            ((ImageView) helper.getView(R.id.img_sales_count)).setImageResource(R.mipmap.ic_praise_one);
        }

        // An item already on the shelf always shows the start button, either red for opening a
        // group or grey once stock is gone. An item not yet on the shelf hides it.
        if (item.getShiftedOnStamp() - item.getDateTime() <= 0) {
            helper.setVisible(R.id.tv_start_group, true);
            if (item.getInventoryAmount() > 0) {
                rl_sold_out.setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_start_group)).setText("去开团");
                ShapeUtils.shapeColorRedRadiu14(helper.getView(R.id.tv_start_group));
            } else {
                rl_sold_out.setVisibility(View.VISIBLE);
                ShapeUtils.shapeColorBlackAlphRadiu6(rl_sold_out);
                ((TextView) helper.getView(R.id.tv_start_group)).setText("已抢完");
                ShapeUtils.shapeColor66Radiu14(helper.getView(R.id.tv_start_group));
            }
        } else {
            helper.setVisible(R.id.tv_start_group, false);
        }

        // A start countdown sets only the label and hides the button here. Whether the timer block
        // shows is decided by the notice check below.
        if (item.getStartCountdown() > 0) {
            ((TextView) helper.getView(R.id.tv_group_count_down)).setText("距离开团仅剩");
            countDown = item.getStartCountdown();
            helper.setVisible(R.id.tv_start_group, false);
        } else if (item.getStartCountdown() <= 0 && item.getEndCountdown() > 0 && item.getEndCountdown() < 24 * 60 * 60 * 1000) {
            helper.getView(R.id.ll_count_down).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_group_count_down)).setText("距离结束仅剩");
            countDown = item.getEndCountdown();
            helper.setVisible(R.id.tv_start_group, true);
        } else {
            helper.getView(R.id.ll_count_down).setVisibility(View.INVISIBLE);
        }

        CommonUtils.replaceAttachListener(helper.getView(R.id.count_down_view), null);
        // The timer runs only when the item has notice set and a countdown was chosen. Otherwise
        // the else branch hides the timer block, overriding the VISIBLE set above. For example,
        // notice false with a two-hour end countdown still shows no timer.
        if (item.isNotice() && countDown > 0) {
            helper.getView(R.id.ll_count_down).setVisibility(View.VISIBLE);
            long finalCountDown = countDown;
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The listener reads the timer through helper each time, so it always acts on
                    // this holder's view.
                    CommonUtils.startCountDownUntilEnd(((CountdownView) helper.getView(R.id.count_down_view)), endTimes, item, finalCountDown);
                    ((CountdownView) helper.getView(R.id.count_down_view)).setTag(R.id.count_down_view, item);

                    ((CountdownView) helper.getView(R.id.count_down_view)).setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView mView) {

                            ((CountdownView) helper.getView(R.id.count_down_view)).stop();
                            ((CountdownView) helper.getView(R.id.count_down_view)).allShowZero();
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    ((CountdownView) helper.getView(R.id.count_down_view)).stop();
                }
            };
            CommonUtils.replaceAttachListener(helper.getView(R.id.count_down_view), listener);
        } else {
            helper.getView(R.id.ll_count_down).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds a rush-buy row: it shows the discount, the paid count with its tier icon, the price
     * against a struck-out market price, and a status area driven by goodsStatus, stock and shelf
     * times.
     */
    private void setRushBuyViewData(BaseViewHolder helper, ToDayNewGoodsBean bean) {

        // Taps on the remind button go to the adapter's item-child click listener, which the
        // screen handles.
        helper.addOnClickListener(R.id.tv_remind_me);
        RelativeLayout rl_sold_out = helper.getView(R.id.rl_sold_out);
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(mContext.getApplicationContext())
                .load(bean.getPic())
                .apply(options)
                .into((YLCircleImageView) helper.getView(R.id.img_goods_pic));
        ((TextView) helper.getView(R.id.tv_goods_name)).setText(bean.getName());
        ((TextView) helper.getView(R.id.tv_discount)).setText(bean.getDiscountRate() + "\n折");
        ((TextView) helper.getView(R.id.tv_sales_count)).setText("已售" + CommonUtils.convertSalesCount(bean.getPayedCount()) + "件");
        // Same tiers as the other binders, using the paid count: 1000 or more, 100 to 999, and
        // anything lower.
        if (bean.getPayedCount() >= 1000) {
            ((ImageView) helper.getView(R.id.img_sales_count)).setImageResource(R.mipmap.ic_praise_three);
        } else if (bean.getPayedCount() >= 100 && bean.getPayedCount() < 1000) {
            ((ImageView) helper.getView(R.id.img_sales_count)).setImageResource(R.mipmap.ic_praise_two);
        } else if (bean.getPayedCount() >= 0 && bean.getPayedCount() < 100) {
            ((ImageView) helper.getView(R.id.img_sales_count)).setImageResource(R.mipmap.ic_praise_one);
        } else {
            ((ImageView) helper.getView(R.id.img_sales_count)).setImageResource(R.mipmap.ic_praise_one);
        }

        ((TextView) helper.getView(R.id.tv_hot_buy_price)).setText("¥" + bean.getPrice());
        ((TextView) helper.getView(R.id.tv_marker_price)).setText("¥" + bean.getMarketPrice());
        ((TextView) helper.getView(R.id.tv_marker_price)).getPaint().setAntiAlias(true);
        ((TextView) helper.getView(R.id.tv_marker_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Any status other than on_shift or off_shift, or an off_shift item that matches neither
        // inner branch, leaves the status views, the remind button and the overlay as the previous
        // bind left them.
        if ("on_shift".equals(bean.getGoodsStatus())) {
            helper.getView(R.id.tv_hot_buy_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_remind_me).setVisibility(View.GONE);
            if (bean.getInventoryAmount() > 0) {
                rl_sold_out.setVisibility(View.GONE);
                helper.getView(R.id.ll_hot_buy_status).setBackground(mContext.getResources().getDrawable(R.mipmap.ic_hot_buy_status));
                ((TextView) helper.getView(R.id.tv_hot_buy_status)).setTextColor(mContext.getResources().getColor(R.color.d42129));
                ((TextView) helper.getView(R.id.tv_hot_buy_status)).setText("抢购进行中");
            } else {
                ShapeUtils.shapeColorBlackAlphRadiu6(rl_sold_out);
                rl_sold_out.setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_hot_buy_status)).setText("已抢完");
                ((TextView) helper.getView(R.id.tv_hot_buy_status)).setTextColor(mContext.getResources().getColor(R.color.white));
                helper.getView(R.id.ll_hot_buy_status).setBackground(mContext.getResources().getDrawable(R.mipmap.ic_hot_buy_status_sold_out));
            }
        } else if ("off_shift".equals(bean.getGoodsStatus())) {
            // The shelf-on stamp being at or after dateTime means the sale has not started.
            // Each-day-new lists show the remind button; other lists show the start time as
            // HH:mm:ss followed by a start label, in 12sp text.
            if (bean.getShiftedOnStamp() >= bean.getDateTime()) {
                rl_sold_out.setVisibility(View.GONE);
                if (isEveryDayNew) {
                    helper.getView(R.id.tv_hot_buy_status).setVisibility(View.GONE);
                    helper.getView(R.id.tv_remind_me).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_hot_buy_status).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_remind_me).setVisibility(View.GONE);
                    helper.getView(R.id.ll_hot_buy_status).setBackground(mContext.getResources().getDrawable(R.mipmap.ic_hot_buy_status));
                    ((TextView)helper.getView(R.id.tv_hot_buy_status)).setTextColor(mContext.getResources().getColor(R.color.d42129));
                    ((TextView) helper.getView(R.id.tv_hot_buy_status)).setTextSize(12f);
                    ((TextView) helper.getView(R.id.tv_hot_buy_status)).setText(DateUtils.convertToString(bean.getShiftedOnStamp(), "HH:mm:ss") + "开始");
                }
            } else if (bean.getUnshiftedOn() < bean.getDateTime()) {
                helper.getView(R.id.tv_hot_buy_status).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_remind_me).setVisibility(View.GONE);
                ShapeUtils.shapeColorBlackAlphRadiu6(rl_sold_out);
                rl_sold_out.setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_hot_buy_status)).setText("已下架");
                ((TextView) helper.getView(R.id.tv_hot_buy_status)).setTextColor(mContext.getResources().getColor(R.color.white));
                helper.getView(R.id.ll_hot_buy_status).setBackground(mContext.getResources().getDrawable(R.mipmap.ic_hot_buy_status_sold_out));
            }
        }
    }

}
