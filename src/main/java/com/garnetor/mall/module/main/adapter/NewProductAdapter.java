/*
 * Binds pre-sale row entries to product_item views: an image, the goods name, the price and an
 * inventory line. The createBaseViewHolder and addHeaderView overrides only delegate to the base
 * adapter.
 */
package com.garnetor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.PreSaleBean;

import java.util.ArrayList;

public class NewProductAdapter extends BaseQuickAdapter<PreSaleBean.RowsBean, BaseViewHolder> {

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View header) {
        return super.addHeaderView(header);
    }

    public NewProductAdapter() {
        super(R.layout.product_item, new ArrayList<PreSaleBean.RowsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSaleBean.RowsBean item) {
        // The same drawable is shown while the image loads and also when loading fails, so a cell
        // never shows a blank or a stale image.
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder)
                .error(R.drawable.ic_marco_place_holder);
        Glide.with(mContext).load(item.getImgUrl())
                .apply(options)
                .into((ImageView) helper.getView(R.id.productitem_img));
        helper.setText(R.id.productitem_name, item.getGoodsName());
        // Concatenating with an empty string turns the price into text, so a numeric price is
        // never passed to setText as a string resource id.
        helper.setText(R.id.productitem_price, "" + item.getPrice());
        helper.setText(R.id.productitem_person, " 库存" + item.getInventory() + "件 ");
    }
}
