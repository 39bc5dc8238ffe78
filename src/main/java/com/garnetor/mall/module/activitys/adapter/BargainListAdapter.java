/*
 * Binds bargain list cards: share button styling, a colored sales count, the lowest-price and
 * price texts, the product image, the sold-out layout and a start or end countdown. Card margins
 * and the bottom image change with whether the row's layout position is even or odd;
 * setViewLayoutParams sets them on every bind. The timer runs from an attach listener, and
 * mEndTimes, shared across all rows, is handed to CommonUtils with the item.
 */
package com.garnetor.mall.module.activitys.adapter;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luliang.shapeutils.DevShapeUtils;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 砍价列表 适配器
 */

public class BargainListAdapter extends BaseQuickAdapter<ToDayNewGoodsBean, BaseViewHolder> {

    /**
     * End times per item for CommonUtils.startCountDownUntilEnd. Keys are compared by object
     * identity, so only the very same bean instance finds its earlier entry.
     */
    private final Map<Object, Long> mEndTimes = new IdentityHashMap<>();

    public BargainListAdapter() {
        super(R.layout.item_bargain_list, new ArrayList<ToDayNewGoodsBean>());
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ToDayNewGoodsBean item) {
        RelativeLayout rlSoldOut = helper.getView(R.id.rl_sold_out);//售罄仓

        // Share clicks are delivered to the adapter's child-click listener.
        helper.addOnClickListener(R.id.btn_share_bargain);//分享砍价按钮

        // Runs first on each bind, so a recycled card never keeps margins from its previous
        // position.
        setViewLayoutParams(helper);

        Button mCardShareBargainBtn = helper.getView(R.id.btn_share_bargain);
        // Gives the share button a gradient from top-left to bottom-right with a corner radius of
        // 18f.
        DevShapeUtils.shape(0)
                .gradient("#F73D14", "#D42129")
                .orientation("TL_BR")
                .radius(18f)
                .into(mCardShareBargainBtn);

        TextView salesCountTv = helper.getView(R.id.tv_sales_count);

        // 将数量设置为红色
        String html ="<font color='"+"#333333"+"'>"+"已砍"+"</font>"+"<font color='"+"#D42129"+"'>"+item.getCutPriceSuccessNum()+"</font>"+
                "<font color='"+"#333333"+"'>" +"件"+ "</font>";

        // fromHtml turns the font tags into colored spans, so only the count, for example 12 in
        // 已砍12件, takes the second color.
        salesCountTv.setText(Html.fromHtml(html));

        TextView lowestAmountTv = helper.getView(R.id.tv_lowest_amount);//砍价最低可砍价格
        lowestAmountTv.setText("邀请"+item.getCutPricePit() + "人最低可砍" +item.getLowestCutPrice()+ "元");//最低可砍金额

        TextView nameTv =  helper.getView(R.id.tv_goods_name);//product名称
        nameTv.setText(item.getName());//名称

        TextView priceTv = helper.getView(R.id.tv_goods_price);
        priceTv.setText("¥"+item.getPrice());//砍价价格

        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);//砍价价格
        tv_goods_price.setText("¥"+item.getPrice());//砍价价格

        long countDown = 0;

        TextView countDownTitleTv = helper.getView(R.id.tv_bargain_count_down_title);//倒计时描述
        CountdownView countDownView = helper.getView(R.id.count_down_view);//倒计时view

        // The same placeholder drawable is shown while the image loads and after a failed load.
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder) .error(R.drawable.ic_marco_place_holder);

        Glide.with(mContext).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.img_goods_pic));//产品图片

        // Positive stock hides the sold-out layout; stock of zero or below shapes it and shows it.
        if (item.getInventoryAmount() > 0) {
            rlSoldOut.setVisibility(View.GONE);
        } else {
            ShapeUtils.shapeColorBlackAlphRadiu6(rlSoldOut);
            rlSoldOut.setVisibility(View.VISIBLE);
        }

        // A positive start countdown takes priority over any end countdown.
        if (item.getCutPriceStartCountdown() > 0) {//开始倒时的时候
            countDownView.setVisibility(View.VISIBLE);
            countDownTitleTv.setText("距离开始仅剩:");
            countDown = item.getCutPriceStartCountdown();
        } else if (item.getCutPriceStartCountdown() <= 0 && item.getCutPriceEndCountdown() > 0 && item.getCutPriceEndCountdown() < 24*60*60*1000) {/*大于0分钟小于24小时显示结束倒时*/
            // The end countdown is shown only when it lies strictly between 0 and 86,400,000 ms,
            // which is one day. For example, an item with 7,200,000 left shows two hours.
            countDownView.setVisibility(View.VISIBLE);
            countDownTitleTv.setText("距离结束仅剩:");
            countDown = item.getCutPriceEndCountdown();
        } else {//结束倒时的时候
            // With no countdown the title stays visible with a fixed label, and the timer is GONE,
            // so it takes no space.
            countDownTitleTv.setText("活动火爆进行中");
            countDownView.setVisibility(View.GONE);
        }

        // The timer runs only while attached, and stops on detach so scrolled-away rows do not
        // tick. The listener from the previous bind of a recycled view is replaced.
        CommonUtils.replaceAttachListener(countDownView, null);
        // A zero value leaves the view with no attach listener after the reset above, so no timer
        // is started for this item.
        if (countDown > 0) {
            final long finalCountDown = countDown;
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Called on every attach, so a card scrolled back in is started again through
                    // CommonUtils with the same item key and duration.
                    CommonUtils.startCountDownUntilEnd(countDownView, mEndTimes, item, finalCountDown); // 开始倒计时
                    countDownView.setTag(R.id.count_down_view,item);
                    countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            countDownView.stop();
                            // When time runs out, the timer stops and all fields show zero.
                            countDownView.allShowZero();
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Only stops the timer; the next attach starts it again.
                    countDownView.stop();
                }
            };
            CommonUtils.replaceAttachListener(countDownView, listener);
        }
    }

    /**
     * Applies a white background with 10f top corners, then sets margins and the bottom image by
     * whether the row position is even or odd.
     */
    private void setViewLayoutParams(BaseViewHolder helper) {
        DevShapeUtils.shape(0)
                .solid(R.color.white)
                .tlRadius(10f)
                .trRadius(10f)
                .into(helper.getView(R.id.ll_container));

        // Even positions get a 16dp left margin, an 8dp right margin and the left bottom image.
        // Odd positions mirror this; for example, position 3 gets 8dp left and 16dp right.
        if ((helper.getLayoutPosition() % 2) == 0) {
            LinearLayout.LayoutParams containerLayoutParams = (LinearLayout.LayoutParams) ((LinearLayout)helper.getView(R.id.ll_container)).getLayoutParams();
            containerLayoutParams.leftMargin = DisplayUtils.dip2px(mContext,16);
            containerLayoutParams.topMargin = DisplayUtils.dip2px(mContext,6);
            containerLayoutParams.rightMargin = DisplayUtils.dip2px(mContext,8);
            ((LinearLayout)helper.getView(R.id.ll_container)).setLayoutParams(containerLayoutParams);


            ((ImageView)helper.getView(R.id.img_container_bottom)).setImageResource(R.mipmap.ic_bargain_goods_left);

            LinearLayout.LayoutParams priceLayoutParams = (LinearLayout.LayoutParams) ((TextView)helper.getView(R.id.tv_goods_price)).getLayoutParams();
            // The price and button insets mirror the card margins: here the price gets 20dp left
            // and the button 10dp right, and odd rows get 10dp and 20dp.
            priceLayoutParams.leftMargin = DisplayUtils.dip2px(mContext,20);
            ((TextView)helper.getView(R.id.tv_goods_price)).setLayoutParams(priceLayoutParams);

            LinearLayout.LayoutParams btnLayoutParams = (LinearLayout.LayoutParams) ((Button)helper.getView(R.id.btn_share_bargain)).getLayoutParams();
            btnLayoutParams.rightMargin = DisplayUtils.dip2px(mContext,10);
            ((Button)helper.getView(R.id.btn_share_bargain)).setLayoutParams(btnLayoutParams);
        } else {
            // Every field set in the even branch is set here too, so a view recycled across
            // parities has all of them replaced.
            LinearLayout.LayoutParams containerLayoutParams = (LinearLayout.LayoutParams) ((LinearLayout)helper.getView(R.id.ll_container)).getLayoutParams();
            containerLayoutParams.leftMargin = DisplayUtils.dip2px(mContext,8);
            containerLayoutParams.topMargin = DisplayUtils.dip2px(mContext,6);
            containerLayoutParams.rightMargin = DisplayUtils.dip2px(mContext,16);
            ((LinearLayout)helper.getView(R.id.ll_container)).setLayoutParams(containerLayoutParams);

            ((ImageView)helper.getView(R.id.img_container_bottom)).setImageResource(R.mipmap.ic_bargain_goods_right);

            LinearLayout.LayoutParams priceLayoutParams = (LinearLayout.LayoutParams) ((TextView)helper.getView(R.id.tv_goods_price)).getLayoutParams();
            priceLayoutParams.leftMargin = DisplayUtils.dip2px(mContext,10);
            ((TextView)helper.getView(R.id.tv_goods_price)).setLayoutParams(priceLayoutParams);

            LinearLayout.LayoutParams btnLayoutParams = (LinearLayout.LayoutParams) ((Button)helper.getView(R.id.btn_share_bargain)).getLayoutParams();
            btnLayoutParams.rightMargin = DisplayUtils.dip2px(mContext,20);
            ((Button)helper.getView(R.id.btn_share_bargain)).setLayoutParams(btnLayoutParams);
        }

    }

}
