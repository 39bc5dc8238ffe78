/*
 * Binds each goods entry to one item_goods_list row, showing its image, name, price, struck-out
 * market price, payer count and discount. The shelf-on time decides between an upcoming row, with
 * a start time and warn-me button, and an available row with an add-to-cart button. Stock decides
 * whether the sold-out overlay shows and whether those buttons take taps.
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
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;

public class GoodsListAdapter extends BaseQuickAdapter<BaseGoodsInfoBean, BaseViewHolder> {



    /**
     * This flag only affects which clicks are registered in convert; it does not change whether
     * the unfocus and cart buttons are visible.
     */
    private boolean showFocusBtn;//关注列表：取消关注、加购按钮

    public GoodsListAdapter() {
        super(R.layout.item_goods_list, new ArrayList<BaseGoodsInfoBean>());

    }

    public GoodsListAdapter(int type, boolean showFocusBtn) {
        // Chains to the default constructor so this row layout and the empty starting list are
        // used here too.
        this();
        this.showFocusBtn = showFocusBtn;
    }


    @Override
    protected void convert(BaseViewHolder helper, BaseGoodsInfoBean item) {
        // Warn-me and add-cart taps go to the adapter's item-child click listener for every row;
        // the unfocus and cart taps are added only when showFocusBtn is set.
        helper.addOnClickListener(R.id.tv_warn_me);
        helper.addOnClickListener(R.id.img_add_cart);
        if (showFocusBtn) {
            helper.addOnClickListener(R.id.img_unfocus);
            helper.addOnClickListener(R.id.img_shop_cart);
        }
        YLCircleImageView goods_pic = helper.getView(R.id.img_goods_pic);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_sales = helper.getView(R.id.tv_sales);
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        TextView tv_marker_price = helper.getView(R.id.tv_marker_price);
        TextView tv_warn_me = helper.getView(R.id.tv_warn_me);
        TextView tv_snap_up_time = helper.getView(R.id.tv_snap_up_time);
        ImageView img_add_cart = helper.getView(R.id.img_add_cart);
        RelativeLayout rl_sell_out = helper.getView(R.id.rl_sell_out);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder).error(R.drawable.ic_marco_place_holder);
        // Here the request follows mContext's lifecycle rather than the application's.
        Glide.with(mContext).load(item.getPic()).apply(options).into(goods_pic);
        tv_goods_name.setText(item.getName());
        tv_goods_price.setText(String.valueOf(item.getPrice()));
        tv_marker_price.getPaint().setAntiAlias(true);//抗锯齿
        tv_marker_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_marker_price.setText("¥" + DoubleArith.DF(item.getMarketPrice()) + "");
        tv_sales.setText(item.getPayedCount() + "人付款");
        tv_discount.setText(item.getDiscountRate() + "折");

        // A shelf-on time after dateTime marks the goods as upcoming. For example, a 10:00:00
        // stamp against a 09:30:00 dateTime gives a positive difference, so the row shows the
        // start text and the warn-me button and hides the cart button.
        if (item.getShiftedOnStamp() - item.getDateTime() > 0) {
            tv_snap_up_time.setText(DateUtils.convertToString(item.getShiftedOnStamp(), "HH:mm:ss") + "开始抢购");
            tv_snap_up_time.setVisibility(View.VISIBLE);
            tv_warn_me.setVisibility(View.VISIBLE);
            img_add_cart.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the start-time line's space so rows line up whether or not they show
            // a time.
            tv_snap_up_time.setVisibility(View.INVISIBLE);
            tv_warn_me.setVisibility(View.GONE);
            img_add_cart.setVisibility(View.VISIBLE);
        }

        // Both branches set clickability, so a recycled row that was sold out does not stay
        // disabled. Visibility stays as set above; an empty stock only disables the buttons and
        // adds the overlay.
        if (item.getInventoryAmount() <= 0) {
            img_add_cart.setClickable(false);
            tv_warn_me.setClickable(false);
            ShapeUtils.shapeBlackAlphaLeftRadiu6(rl_sell_out);
            rl_sell_out.setVisibility(View.VISIBLE);
        } else {
            img_add_cart.setClickable(true);
            tv_warn_me.setClickable(true);
            rl_sell_out.setVisibility(View.GONE);
        }

    }
}
