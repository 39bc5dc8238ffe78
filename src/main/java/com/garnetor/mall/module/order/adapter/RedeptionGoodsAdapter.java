/*
 * Binds goods offered for trade-up purchase in a horizontal list: picture, name, price and a
 * trade-up button whose taps go to the adapter's child-click listener. The first row of a list
 * holding more than one item also shows an animated hint that more goods lie to the side. The
 * button is hidden for goods out of stock.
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

public class RedeptionGoodsAdapter extends BaseQuickAdapter<RedeptionGoodsBean, BaseViewHolder> {

    public RedeptionGoodsAdapter() {
        super(R.layout.item_redeption_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RedeptionGoodsBean item) {
        // Registering the child id routes taps on the button to the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.tv_redeption);
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvRedeption = helper.getView(R.id.tv_redeption);
        TextView tvRedeptionFlag = helper.getView(R.id.tv_redeption_flag);
        ImageView imgLeftScrollerFlag = helper.getView(R.id.img_left_scroller_flag);//左移标记
        // Only the row at layout position 0 gets the hint, and only when there is something to
        // scroll to; a single-item list never shows it.
        if (helper.getLayoutPosition() == 0 && getData().size() > 1) {
            imgLeftScrollerFlag.setVisibility(View.VISIBLE);
            // The GIF skips the disk cache and loads into a custom target rather than straight
            // into the view, so the callback can control its playback.
            Glide.with(mContext).asGif().load(R.drawable.gif_left_scroller).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<GifDrawable>() {
                @Override
                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                    // Stopping a running drawable first, then setting a loop count of -1 (loop
                    // forever) and starting it, keeps the hint playing continuously once attached.
                    if (resource.isRunning()) {
                        resource.stop();
                    }
                    imgLeftScrollerFlag.setImageDrawable(resource);
                    resource.setLoopCount(-1);
                    resource.start();

                }
            });
        } else {
            // Recycled rows at other positions must hide the hint again.
            imgLeftScrollerFlag.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(item.getPic()).into(imgGoodsPic);
        // A stock of zero or below hides the button; an inventory of 0 leaves only the picture,
        // name and price.
        tvRedeption.setVisibility(item.getInventoryAmount() <= 0 ? View.GONE : View.VISIBLE);
        tvGoodsName.setText(item.getGoodsName());
        // A space follows the currency sign, so a price of 9.9 shows "¥ 9.9".
        tvGoodsPrice.setText(String.format("¥ %s", item.getPrice()));
        // Both shape helpers style the same button, applied in this order.
        ShapeUtils.shapeColorRedRadiu10(tvRedeption);
        ShapeUtils.shapeFillet(tvRedeption, 10, R.color.color7fc2d0);
    }
}
