/*
 * Binds goods into grid cards with picture, name, price, struck-through market price and sales
 * count, switching between the add-to-cart and notify buttons by stock. The delisting date appears
 * only when the constructor flag allows it and the item's delisting time is non-zero and later
 * than its own dateTime. Each holder is marked non-recyclable, so its views are not reused for
 * other items.
 */
package com.garnetor.mall.module.main.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;

public class GridGoodsAdapter extends BaseQuickAdapter<BaseGoodsInfoBean, BaseViewHolder> {


    /**
     * Set once at construction; false keeps the delisting date hidden for every card.
     */
    private final boolean showSoldOutLable;

    public GridGoodsAdapter(boolean showSoldOutLable) {
        super(R.layout.item_good, new ArrayList<>());
        this.showSoldOutLable = showSoldOutLable;
    }

    @Override
    protected void convert( BaseViewHolder helper, BaseGoodsInfoBean item) {
        // Marking the holder non-recyclable keeps its views from being handed to another item.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.img_add_cart);
        helper.addOnClickListener(R.id.tv_subscribe);
        RelativeLayout rl_sell_out = helper.getView(R.id.rl_sell_out);
        TextView tv_sold_out_date = helper.getView(R.id.tv_sold_out_date);
        YLCircleImageView img_goods_pic = helper.getView(R.id.img_goods_pic);
        ImageView img_add_cart = helper.getView(R.id.img_add_cart);
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_subscribe = helper.getView(R.id.tv_subscribe);
        TextView tv_sales_count = helper.getView(R.id.tv_sales_count);
        TextView tv_marker_price = helper.getView(R.id.tv_marker_price);
        ShapeUtils.shapeFillet(tv_subscribe, 10, R.color.colorfca05c);
        // Hidden by default, so it stays hidden whenever either outer condition fails.
        tv_sold_out_date.setVisibility(View.GONE);
        // No braces: the else below belongs to the inner time check, not to this flag check.
        if (item.getUnshiftedOn() != 0 && showSoldOutLable)
            if (item.getUnshiftedOn() - item.getDateTime() > 0) {
                tv_sold_out_date.setVisibility(View.VISIBLE);
                tv_sold_out_date.setText("即将下架:" + DateUtils.convertToString(item.getUnshiftedOn(), "MM月dd日 HH:mm"));
            } else
                tv_sold_out_date.setVisibility(View.GONE);
        // Zero or negative stock shows the overlay and notify button and hides the cart; any
        // positive stock does the reverse.
        if (item.getInventoryAmount() <= 0) {//己沽清
            rl_sell_out.setVisibility(View.VISIBLE);
            ShapeUtils.shapeBlackAlpha27TopRadiu6(rl_sell_out);
            img_add_cart.setVisibility(View.GONE);
            tv_subscribe.setVisibility(View.VISIBLE);
        } else {//未沽清
            rl_sell_out.setVisibility(View.GONE);
            img_add_cart.setVisibility(View.VISIBLE);
            tv_subscribe.setVisibility(View.GONE);
        }
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder)
                .error(R.drawable.ic_marco_place_holder);
        // The application context ties the load to the app rather than to the screen hosting the
        // list.
        Glide.with(mContext.getApplicationContext())
                .applyDefaultRequestOptions(options)
                .load(item.getPic()).into(img_goods_pic);
        tv_goods_name.setText(item.getName());
        // The raw price goes through String.valueOf, so e.g. 12.5 shows as "12.5" with no currency
        // sign.
        tv_goods_price.setText(String.valueOf(item.getPrice()));
        tv_sales_count.setText(CommonUtils.convertSalesCount(item.getPayedCount()) + "人购买");
        // The market price is formatted by DoubleArith.DF and prefixed with "¥ ".
        tv_marker_price.setText("¥ " + DoubleArith.DF(item.getMarketPrice()));
        tv_marker_price.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the paint's flags with strike-through plus anti-alias together.
        tv_marker_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线
    }
}
