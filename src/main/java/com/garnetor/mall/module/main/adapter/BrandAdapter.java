/*
 * Binds each brand entry from the home info to one item_brand row, loading its image URL into a
 * round image view with Glide and putting its name in the text view beside it.
 */
package com.garnetor.mall.module.main.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.HomeBaseInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BrandAdapter extends BaseQuickAdapter<HomeBaseInfoBean.BrandListBean, BaseViewHolder> {

    public BrandAdapter() {
        // The list starts empty, so no rows show until the data is set or added later.
        super(R.layout.item_brand, new ArrayList<HomeBaseInfoBean.BrandListBean>());

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBaseInfoBean.BrandListBean item) {
        CircleImageView headImage = helper.getView(R.id.img_brand);
        TextView tv_name = helper.getView(R.id.tv_brand_name);
        // One drawable serves as both placeholder and error image, so a slow or failed load still
        // shows it.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_marco_place_holder)
                .error(R.drawable.ic_marco_place_holder);
        // Passing the application context ties the Glide request to the app's lifetime rather than
        // to the screen's.
        Glide.with(mContext.getApplicationContext())
                .load(item.getUrl())
                .apply(options)
                .into(headImage);
        tv_name.setText(item.getName());
    }
}
