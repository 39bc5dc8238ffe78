/*
 * Binds each GoodsIdsBean of an order-confirmation list to a row showing its count, specs, name,
 * picture, a stock flag image and a redemption tag. BaseQuickAdapter calls convert once for each
 * row it binds; the list starts empty for callers to fill.
 */
package com.garnetor.mall.old.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.order.entity.OrderConfirmBean;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;

public class ConfirmbzAdapter extends BaseQuickAdapter<OrderConfirmBean.GoodsIdsBean, BaseViewHolder> {

    public ConfirmbzAdapter() {
        super(R.layout.item_order_confirm_unstock_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfirmBean.GoodsIdsBean item) {

        helper.setText(R.id.tv_goods_count, "×" + item.getCount());

        // String concatenation turns a null spec into the text "null", and replace then strips it.
        // For example, spec1 "Red" with spec2 and spec3 null gives "Rednullnull", which becomes
        // "Red". Any "null" inside real spec text is stripped as well.
        String specs = item.getSpec1() + item.getSpec2() + item.getSpec3();
        helper.setText(R.id.tv_goods_specs, specs.replace("null", ""));
        helper.setText(R.id.tv_goods_name, item.getName());

        ImageView imgStockOverFlag = helper.getView(R.id.img_stock_over_flag);
        YLCircleImageView imageView = helper.getView(R.id.img_goods_pic);
        // When removeType is neither "exchange" nor "inventory", the flag image view is left as it
        // was.
        if ("exchange".equals(item.getRemoveType())) { // 不可兑换
            imgStockOverFlag.setImageResource(R.mipmap.ic_can_not_redeption);
        } else if ("inventory".equals(item.getRemoveType())) { // 库存不足
            imgStockOverFlag.setImageResource(R.mipmap.ic_stock_over);
        }

        TextView tvRedeptionFlag = helper.getView(R.id.tv_redeption_flag);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext)
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.img_goods_pic));
        // The tag is shown only for exchange goods; every other goods type hides it.
        if ("exchange".equals(item.getGoodsType())) {
            ShapeUtils.shapeColorRedRadiu4(tvRedeptionFlag);
            tvRedeptionFlag.setVisibility(View.VISIBLE);
        } else {
            tvRedeptionFlag.setVisibility(View.GONE);
        }
    }

}
