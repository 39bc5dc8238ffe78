/*
 * Binds one grid cell of a goods item, choosing which controls show from timestamps and stock on
 * the BaseGoodsInfoBean. Each bind compares the item's unshifted and shifted-on times with its
 * getDateTime value to show a dated banner, or a start time with a warn-me button. It then lets
 * zero stock override that with a sell-out overlay that also hides the cart button. The warn-me
 * and cart buttons report clicks through the adapter's child-click listener, and prices and counts
 * are formatted with shared helpers.
 */
package com.garnetor.mall.module.main.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TodayUpdataGridGoodsAdapter extends BaseQuickAdapter<BaseGoodsInfoBean, BaseViewHolder> {

    public TodayUpdataGridGoodsAdapter() {
        super(R.layout.item_today_update_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseGoodsInfoBean item) {
        // The holder is marked non-recyclable, so the views set here are not reused for another
        // item.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.tv_warn_me);
        helper.addOnClickListener(R.id.img_add_cart);

        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        RelativeLayout rlSellOut = helper.getView(R.id.rl_sell_out);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvSalesCount = helper.getView(R.id.tv_sales_count);
        TextView tvSnapUpTime = helper.getView(R.id.tv_snap_up_time);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvMarkerPrice = helper.getView(R.id.tv_marker_price);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        TextView tvWarnMe = helper.getView(R.id.tv_warn_me);
        ImageView imgAddCart = helper.getView(R.id.img_add_cart);
        LinearLayout llSoldOut = helper.getView(R.id.ll_sold_out);
        TextView tvSoldOutDate = helper.getView(R.id.tv_sold_out_date);
        // Reset to hidden so the banner shows only when unshiftedOn is non-zero and later than
        // getDateTime; a zero value skips the check entirely.
        llSoldOut.setVisibility(View.GONE);
        if (item.getUnshiftedOn() != 0) {
            if (item.getUnshiftedOn() - item.getDateTime() > 0) {
                // The timestamp is read as epoch milliseconds and formatted as month and day in
                // the device's default locale.
                String date = new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date(item.getUnshiftedOn()));
                llSoldOut.setVisibility(View.VISIBLE);
                tvSoldOutDate.setText(date);
            } else {
                llSoldOut.setVisibility(View.GONE);
            }
        }
        // When selling has not started, show the start time and warn-me and hide the cart;
        // otherwise INVISIBLE keeps the time text's space in the layout.
        if (item.getShiftedOnStamp() - item.getDateTime() > 0) {
            tvWarnMe.setVisibility(View.VISIBLE);
            imgAddCart.setVisibility(View.GONE);
            tvSnapUpTime.setVisibility(View.VISIBLE);
            tvSnapUpTime.setText(DateUtils.convertToString(item.getShiftedOnStamp(), "HH:mm:ss") + "开始抢购");
        } else {
            tvSnapUpTime.setVisibility(View.INVISIBLE);
            tvWarnMe.setVisibility(View.GONE);
            imgAddCart.setVisibility(View.VISIBLE);
        }
        // Runs after the start-time branch, so an item with zero or negative stock hides the cart
        // button even when it is already on sale.
        if (item.getInventoryAmount() <= 0) {
            ShapeUtils.shapeBlackAlpha27TopRadiu6(rlSellOut);
            rlSellOut.setVisibility(View.VISIBLE);
            imgAddCart.setVisibility(View.GONE);
        } else {
            rlSellOut.setVisibility(View.GONE);
        }

        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder)
                .error(R.drawable.ic_marco_place_holder);
        // Loading through the application context keeps the request off the hosting screen's
        // lifecycle; the placeholder shows while loading and on error.
        Glide.with(mContext.getApplicationContext())
                .applyDefaultRequestOptions(options)
                .load(item.getPic())
                .into(imgGoodsPic);

        tvGoodsName.setText(item.getName());
        tvDiscount.setText(item.getDiscountRate() + "折");
        tvGoodsPrice.setText(String.valueOf(item.getPrice()));
        tvSalesCount.setText(CommonUtils.convertSalesCount(item.getPayedCount()) + "人付款");
        tvMarkerPrice.setText("¥ " + DoubleArith.DF(item.getMarketPrice()));
        tvMarkerPrice.getPaint().setAntiAlias(true);
        // setFlags replaces every paint flag, so strike-through and anti-alias are set together
        // here.
        tvMarkerPrice.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
    }
}
