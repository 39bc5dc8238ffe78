/*
 * Binds a recommended-goods card: image, name, price formatted by DoubleArith.DF, and paid-buyer
 * count, plus two overlays. One overlay shows a scheduled removal date and the other marks the
 * item as out of stock.
 */
package com.garnetor.mall.module.inside.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.ShapeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RecommendGoodsAdapter extends BaseQuickAdapter<GoodsRecommendBean, BaseViewHolder> {


    public RecommendGoodsAdapter() {
        super(R.layout.item_good_recommend, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsRecommendBean item) {
        // The removal overlay is left untouched when no removal time is set, so holders are not
        // reused; a reused holder could otherwise keep a visibility set for another item.
        helper.setIsRecyclable(false);
        YLCircleImageView imgGoods = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvBuyCount = helper.getView(R.id.tv_buy_count);   //这里当前是显示支付人数
        RelativeLayout rlSoldOut = helper.getView(R.id.rl_sold_out);//显示下架
        RelativeLayout rlSellOut = helper.getView(R.id.rl_sell_out);  //显示售罄
        TextView tvSoldOutCountDown = helper.getView(R.id.tv_sold_out_count_down);//显示下架日期


        // The removal overlay is handled only when a removal time is present and not 0.
        if (!EmptyUtils.isEmpty(item.getUnshiftedOn()) && item.getUnshiftedOn() != 0L) {

            // Both values feed new Date(long), so they are treated as milliseconds. Example: a
            // removal time of 1000 and a current time of 400 give 600, which is above 0, so the
            // overlay shows.
            long millisecond = item.getUnshiftedOn() - item.getDateTime();


            if (millisecond > 0) {
                // Formats the removal time with the pattern "MM月dd日" in the default locale.
                String unshiftedDate = new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date(item.getUnshiftedOn()));
                rlSoldOut.setVisibility(View.VISIBLE);
                tvSoldOutCountDown.setText(unshiftedDate);
            } else {

                rlSoldOut.setVisibility(View.GONE);
            }
        }


        // Zero or negative stock shows the sold-out overlay and gives it its rounded translucent
        // shape.
        if (item.getInventoryAmount() <= 0) {
            rlSellOut.setVisibility(View.VISIBLE);
            ShapeUtils.shapeBlackAlpha27TopRadiu6(rlSellOut);
        } else {

            rlSellOut.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(item.getPic()).into(imgGoods);
        tvGoodsName.setText(item.getName());
        tvGoodsPrice.setText(DoubleArith.DF(item.getPrice()));
        // The paid count is followed by the fixed suffix "人购买".
        tvBuyCount.setText(item.getPayedCount() + "人购买");

    }
}
