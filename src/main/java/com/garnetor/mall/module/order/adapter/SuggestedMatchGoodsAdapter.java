/*
 * Binds suggested companion goods in a horizontal list with picture, name, price and a buy button
 * whose taps go to the adapter's child-click listener. Rows behave like the trade-up list,
 * including the animated side-scroll hint on the first of several items. Unlike that list, convert
 * never changes the buy button's visibility based on stock.
 */
package com.garnetor.mall.module.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.order.entity.RedeptionGoodsBean;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;

public class SuggestedMatchGoodsAdapter extends BaseQuickAdapter<RedeptionGoodsBean, BaseViewHolder> {

    public SuggestedMatchGoodsAdapter() {
        super(R.layout.item_suggested_match, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RedeptionGoodsBean item) {
        // Registering the child id routes buy-button taps to the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_suggested_buy);
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvSuggestedBuy = helper.getView(R.id.tv_suggested_buy);
        ImageView imgLeftScrollerFlag = helper.getView(R.id.img_left_scroller_flag);//左移标记
        // The hint appears only on the row at layout position 0, and only when the list holds at
        // least two goods.
        if (helper.getLayoutPosition() == 0 && getData().size() > 1) {
            imgLeftScrollerFlag.setVisibility(View.VISIBLE);
            // The GIF skips the disk cache and goes to a custom target so playback can be
            // restarted and looped.
            Glide.with(mContext).asGif().load(R.drawable.gif_left_scroller).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<GifDrawable>() {
                @Override
                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                    // Stopping any running playback, then setting the loop count to -1 (endless)
                    // and starting, makes the hint animate continuously.
                    if (resource.isRunning()) {
                        resource.stop();
                    }
                    imgLeftScrollerFlag.setImageDrawable(resource);
                    resource.setLoopCount(-1);
                    resource.start();

                }
            });
        } else {
            // Rows recycled into other positions need the hint hidden again.
            imgLeftScrollerFlag.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(item.getPic()).into(imgGoodsPic);
        tvGoodsName.setText(item.getGoodsName());
        tvGoodsPrice.setText(String.format("¥ %s", item.getPrice()));
        // Only the rounded fill is applied here, with a 10 radius and the given color resource.
        ShapeUtils.shapeFillet(tvSuggestedBuy, 10, R.color.color7fc2d0);
    }
}
