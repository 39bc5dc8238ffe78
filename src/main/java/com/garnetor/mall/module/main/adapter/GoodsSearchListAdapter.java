/*
 * Binds search result rows of goods and puts each item into one of three states: pre-sale with a
 * reminder button and start time, sold out with a notify button, or on sale with an add-to-cart
 * button, plus an off-shelf variant of the last. Times are compared against the item's own
 * getDateTime value, not the device clock. The reminder label reads whether MyApplication holds
 * the goods id; the notify label reads the item's arrival-notice flag. Taps on the reminder, cart
 * and notify views go to the base adapter's child click listener.
 */
package com.garnetor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.MyApplication;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.utils.NumberValueUtils;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;

public class GoodsSearchListAdapter extends BaseQuickAdapter<BaseGoodsInfoBean, BaseViewHolder> {

    public GoodsSearchListAdapter() {
        super(R.layout.item_goods_list, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, BaseGoodsInfoBean item) {
        helper.addOnClickListener(R.id.tv_warn_me);
        helper.addOnClickListener(R.id.img_add_cart);
        helper.addOnClickListener(R.id.tv_subscribe);
        YLCircleImageView img_goods_pic = helper.getView(R.id.img_goods_pic);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_selling_desc = helper.getView(R.id.tv_selling_desc);
        TextView tv_sales = helper.getView(R.id.tv_sales);
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        TextView tv_warn_me = helper.getView(R.id.tv_warn_me);
        TextView tv_snap_up_time = helper.getView(R.id.tv_snap_up_time);
        ImageView img_add_cart = helper.getView(R.id.img_add_cart);
        RelativeLayout rl_sell_out = helper.getView(R.id.rl_sell_out);
        ImageView img_sold_out = helper.getView(R.id.img_sold_out);//已沽清    下架
        TextView tv_subscribe = helper.getView(R.id.tv_subscribe);
        TextView tv_sold_out_date = helper.getView(R.id.tv_sold_out_date);
        // Base shapes are set first; the state branches below recolor these buttons as needed.
        ShapeUtils.shapeFillet(tv_subscribe, 5, R.color.color7fc2d0);


        ShapeUtils.shapeFillet(tv_warn_me, 5, R.color.color7fc2d0);

        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder)
                .error(R.drawable.ic_marco_place_holder);
        Glide.with(mContext).load(item.getPic()).apply(options).into(img_goods_pic);
        tv_goods_name.setText(item.getName());
        if (!EmptyUtils.isEmpty(item.getSellingDesc())) {
            tv_selling_desc.setText(item.getSellingDesc());
            tv_selling_desc.setVisibility(View.VISIBLE);
        } else
            tv_selling_desc.setVisibility(View.INVISIBLE);
        tv_goods_price.setText(item.getPriceStr());
        tv_sales.setText(NumberValueUtils.numberFormat(item.getPayedCount()) + "人购买");
        // The cart starts visible and each branch hides it where the state calls for that.
        img_add_cart.setVisibility(View.VISIBLE);
        // The delisting time shows only when it lies after the item's time; e.g. unshiftedOn 1000
        // and dateTime 900 give 100 > 0, so it shows.
        if (item.getUnshiftedOn() - item.getDateTime() > 0) {
            tv_sold_out_date.setVisibility(View.VISIBLE);
            tv_sold_out_date.setText("即将下架:" + DateUtils.convertToString(item.getUnshiftedOn(), "MM月dd日 HH:mm"));
        } else
            tv_sold_out_date.setVisibility(View.GONE);

            // Pre-sale needs a non-zero item time and a sale start still ahead of it; this branch
            // is checked before stock, so an unsold-out check never runs for pre-sale items.
            if (item.getDateTime() > 0 && item.getShiftedOnStamp() - item.getDateTime() > 0) {//开售提醒
                tv_warn_me.setVisibility(View.VISIBLE);
                img_add_cart.setVisibility(View.GONE);
                tv_subscribe.setVisibility(View.GONE);
                tv_snap_up_time.setVisibility(View.VISIBLE);
                rl_sell_out.setVisibility(View.GONE);
                // Grey and "已提醒" mean a reminder is already held for this goods id; otherwise the
                // accent color and "提醒".
                tv_warn_me.setText(MyApplication.isContainsId(item.getGoodsId()) ? "已提醒" : "提醒");
                ShapeUtils.shapeFillet(tv_warn_me, 5, (MyApplication.isContainsId(item.getGoodsId())) ? R.color.colorb9b9b9 : R.color.color7fc2d0);
                tv_snap_up_time.setText(DateUtils.convertToString(item.getShiftedOnStamp(), "HH:mm:ss") + "开始抢购");
            } else {
                // INVISIBLE keeps the start-time view's space in the layout, unlike the GONE used
                // for the reminder.
                tv_snap_up_time.setVisibility(View.INVISIBLE);
                tv_warn_me.setVisibility(View.GONE);
                // 商品状态：  off_shift 下架
               if (item.getInventoryAmount() <= 0) {//已经售罄
                    img_add_cart.setClickable(false);
                    tv_warn_me.setClickable(false);
                    ShapeUtils.shapeBlackAlphaLeftRadiu6(rl_sell_out);
                    rl_sell_out.setVisibility(View.VISIBLE);
                    img_sold_out.setImageResource(R.mipmap.ic_sold_out);
                    img_add_cart.setVisibility(View.GONE);

                   //沽清后  订阅通知
                   tv_subscribe.setVisibility(View.VISIBLE);
                   // The arrival-notice flag picks both label and color: grey when already
                   // subscribed.
                   tv_subscribe.setText(item.isArrivalNoticeFlag()?"已订阅":"通知");
                   ShapeUtils.shapeFillet(tv_subscribe, 5, item.isArrivalNoticeFlag()?R.color.colorb9b9b9:R.color.color7fc2d0);
                } else {
                   // The overlay is hidden first so only the off-shelf case below can show it.
                   rl_sell_out.setVisibility(View.GONE);
                    // With stock left, an off_shift item swaps the cart for the notify button; the
                    // off-sale overlay appears only when the item's time is past its sale start.
                    if ("off_shift".equals(item.getGoodsStatus())) {
                        if (item.getDateTime() - item.getShiftedOnStamp() > 0) {
                            ShapeUtils.shapeBlackAlphaLeftRadiu6(rl_sell_out);
                            rl_sell_out.setVisibility(View.VISIBLE);
                            img_sold_out.setImageResource(R.mipmap.ic_sale_off);
                        }

                        //下架商品
                        tv_subscribe.setVisibility(View.VISIBLE);
                        img_add_cart.setVisibility(View.GONE);
                        tv_subscribe.setText(item.isArrivalNoticeFlag()?"已订阅":"通知");
                        ShapeUtils.shapeFillet(tv_subscribe, 5, item.isArrivalNoticeFlag()?R.color.colorb9b9b9:R.color.color7fc2d0);
                    } else {
                        // A normal on-sale item shows the cart and hides notify.
                        tv_subscribe.setVisibility(View.GONE);
                        img_add_cart.setVisibility(View.VISIBLE);
                    }
                }

            }

        }


}
