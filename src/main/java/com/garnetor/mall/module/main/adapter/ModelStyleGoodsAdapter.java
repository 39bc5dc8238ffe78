/*
 * Binds goods entries into item_model_style_goods rows, showing the picture and the name. Each row
 * then shows either a price with an add-to-cart button or a "not yet listed" state with a want or
 * wanted button. Clicks on that button go through the base adapter's child-click mechanism. The
 * first row also plays an animated swipe hint when the list holds more than one entry. The adapter
 * starts with an empty list that callers fill through the base adapter.
 */
package com.garnetor.mall.module.main.adapter;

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
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;

public class ModelStyleGoodsAdapter extends BaseQuickAdapter<BaseGoodsInfoBean, BaseViewHolder> {


    public ModelStyleGoodsAdapter() {
        super(R.layout.item_model_style_goods, new ArrayList<BaseGoodsInfoBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseGoodsInfoBean item) {

        // The same button shows "add to cart", "want" or "wanted" depending on the item, so the
        // child-click listener has to tell these states apart itself.
        helper.addOnClickListener(R.id.tv_add_carts);

        //商品图片
        YLCircleImageView goodsPicView = helper.getView(R.id.img_goods_pic);

        //左滑标识图片
        final ImageView imgLeftScrollerFlag = helper.getView(R.id.img_left_scroller_flag);
        // The hint shows only on layout position 0 and only when there are at least two items:
        // with two items the first row shows it, with one it stays hidden. The else branch must
        // set GONE because a recycled holder may still be VISIBLE from an earlier bind.
        if (helper.getLayoutPosition() == 0 && getData().size() > 1) {
            imgLeftScrollerFlag.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .asGif()
                    .load(R.drawable.gif_left_scroller)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                            // Stopping a running drawable before attaching it means the later
                            // start begins a fresh playback. A loop count of -1 is Glide's
                            // loop-forever value.
                            if (resource.isRunning()) {
                                resource.stop();
                            }
                            imgLeftScrollerFlag.setImageDrawable(resource);
                            resource.setLoopCount(-1);
                            resource.start();
                        }
                    });
        } else {
            imgLeftScrollerFlag.setVisibility(View.GONE);
        }

        //商品名称
        TextView goodsNameView = helper.getView(R.id.tv_goods_name);

        //商品价格
        TextView goodsPriceView = helper.getView(R.id.tv_goods_price);

        //加入购物车 TextView
        TextView addCartsView = helper.getView(R.id.tv_add_carts);


        // The picture loads asynchronously and replaces whatever image the recycled view held
        // before.
        Glide.with(mContext).load(item.getPic()).into(goodsPicView);
        goodsNameView.setText(item.getName());

        // Zero or negative stock, or a goods type of "model", both count as not on sale. For
        // example, an item with stock 5 and type "model" still shows 暂未上架 and a want button.
        if (item.getInventoryAmount() <= 0 || "model".equals(item.getGoodsType())) {
            addCartsView.setPadding(DisplayUtils.dip2px(mContext, 10), 0, DisplayUtils.dip2px(mContext, 10), 0);
            //暂未上架
            if (item.isArrivalNoticeFlag()) {
                ShapeUtils.shapeFillet(addCartsView, 10, R.color.color7fc2d0);
                addCartsView.setText("已想要");
                addCartsView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                addCartsView.setText("想要");
                ShapeUtils.shapeFilletStroke(addCartsView, 10, R.color.white, 1, R.color.color7fc2d0);
                addCartsView.setTextColor(mContext.getResources().getColor(R.color.color7fc2d0));
            }
            goodsPriceView.setText("暂未上架");
            goodsPriceView.setTextColor(mContext.getResources().getColor(R.color.color7fc2d0));
        } else {
            addCartsView.setText("加入购物车");
            ShapeUtils.shapeFillet(addCartsView, 10, R.color.color7fc2d0);
            addCartsView.setTextColor(mContext.getResources().getColor(R.color.white));

            // The price is shown as text after a currency sign, exactly as getPrice returns it,
            // with no formatting.
            goodsPriceView.setText("¥ " + item.getPrice());
            goodsPriceView.setTextColor(mContext.getResources().getColor(R.color.color333333));
        }
    }
}
