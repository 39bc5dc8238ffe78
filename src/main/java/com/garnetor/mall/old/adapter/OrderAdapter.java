/*
 * Renders shopping-cart goods on the order confirmation screen, one row per GoodsListBean, with
 * count, spec title, price, name and picture. The goods type picks one of three row states.
 * Exchange goods show an "兑换" tag and a cancel-exchange view, suggested-match goods show a "搭配"
 * tag and a cancel-match view, and any other type hides all three. The two cancel views are
 * registered as child clicks, so the host handles them through the adapter's child click listener.
 */
package com.garnetor.mall.old.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;

public class OrderAdapter extends BaseQuickAdapter<ShoppingCartBean.RowsBean.GoodsListBean, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.item_order_confirm_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.RowsBean.GoodsListBean item) {

        helper.setText(R.id.tv_goods_count, "×" + item.getCount());
        helper.setText(R.id.tv_goods_specs, item.getSpecTitle());
        // The price is prefixed with the currency sign as is; a null price shows as "¥null".
        helper.setText(R.id.tv_goods_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_goods_name, item.getGoodsName());

        ImageView imgView = helper.getView(R.id.img_goods_pic);
        TextView tvRedeptionFlag = helper.getView(R.id.tv_redeption_flag);
        TextView cancelRdp = helper.getView(R.id.tv_cancel_redeption);
        TextView cancelVg = helper.getView(R.id.tv_cancel_suggested);

        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext)
                .load(item.getPic())
                .into((ImageView) helper.getView(R.id.img_goods_pic));

        // Every branch sets the visibility of all the tag and cancel views, so a reused row shows
        // only the state of its current item.
        if ("exchange".equals(item.getGoodsType())) { // 兑换
            // Only the cancel view that is visible in this branch gets a child click registered.
            helper.addOnClickListener(R.id.tv_cancel_redeption);
            ShapeUtils.shapeFillet(tvRedeptionFlag, 4, R.color.color7fc2d0);
            ShapeUtils.shapeFilletStroke(cancelRdp, 10,R.color.white, 1, R.color.color7fc2d0);
            cancelRdp.setVisibility(View.VISIBLE);
            cancelVg.setVisibility(View.GONE);
            tvRedeptionFlag.setText("兑换");
            tvRedeptionFlag.setVisibility(View.VISIBLE);

        } else if ("suggestedMatch".equals(item.getGoodsType())) { // 搭配
            helper.addOnClickListener(R.id.tv_cancel_suggested);
            ShapeUtils.shapeFillet(tvRedeptionFlag, 4, R.color.color7fc2d0);
            ShapeUtils.shapeFilletStroke(cancelVg, 10,R.color.white, 1, R.color.color7fc2d0);
            cancelRdp.setVisibility(View.GONE);
            cancelVg.setVisibility(View.VISIBLE);
            // Each tagged branch sets its own tag text, so a recycled row never keeps the
            // previous label.
            tvRedeptionFlag.setText("搭配");
            tvRedeptionFlag.setVisibility(View.VISIBLE);

        } else { // 普通订单
            // Plain goods register no child click, and all three extra views are hidden.
            cancelRdp.setVisibility(View.GONE);
            cancelVg.setVisibility(View.GONE);
            tvRedeptionFlag.setVisibility(View.GONE);

        }

    }


}
