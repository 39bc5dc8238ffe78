/*
 * Binds a goods card: picture, a background image shared by every card, name, price,
 * struck-through market price, discount label and paid count. It then sets overlays in order.
 * Stock decides between the cart button and the sold-out layer. An off-shelf timestamp later than
 * the item's reference time shows its date. A later shelf time on an off_shift item switches the
 * card to a start time and a remind button. Taps on cart and remind go to the adapter's child
 * click listener.
 */
package com.garnetor.mall.module.main.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.utils.ShapeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ListStickGoodsAdapter extends BaseQuickAdapter<BaseGoodsInfoBean, BaseViewHolder> {

    /**
     * Set once in the constructor; decides for every card whether the discount label is shown.
     */
    private boolean showDisCount;

    /**
     * One image URL used behind every card; set it before the data is bound, or cards bound
     * earlier keep the old image.
     */
    private String backgroundImg;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public ListStickGoodsAdapter(boolean showDisCount) {
        super(R.layout.item_goods_list_stick, new ArrayList<>());
        this.showDisCount = showDisCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseGoodsInfoBean item) {
        // Keeps each bound holder out of the recycled pool, so its views are never reused for
        // another item.
        helper.setIsRecyclable(false);

        helper.addOnClickListener(R.id.img_add_cart);
        helper.addOnClickListener(R.id.tv_warn_me);

        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        ImageView imgBg = helper.getView(R.id.img_bg);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_marker_price);
        TextView tvGoodsSalesCount = helper.getView(R.id.tv_goods_sales_count);
        LinearLayout llSoldOut = helper.getView(R.id.ll_sold_out);
        RelativeLayout rlSellOut = helper.getView(R.id.rl_sell_out);
        TextView tvSoldOutDate = helper.getView(R.id.tv_sold_out_date);
        TextView tvPanicBuyTime = helper.getView(R.id.tv_panic_buy_time);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        TextView tvWarnMe = helper.getView(R.id.tv_warn_me);
        ImageView imgAddCart = helper.getView(R.id.img_add_cart);
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder).error(R.drawable.ic_marco_place_holder);
        Glide.with(mContext).load(item.getPic()).apply(options).into(imgGoodsPic);
        Glide.with(mContext).load(getBackgroundImg()).into(imgBg);
        tvGoodsName.setText(item.getName());
        tvGoodsPrice.setText(String.valueOf(item.getPrice()));
        // The discount rate is shown as given, followed by "折"; it is hidden when showDisCount is
        // false.
        tvDiscount.setText(item.getDiscountRate() + "折");
        tvMarketPrice.setText("¥" + DoubleArith.DF(item.getMarketPrice()));
        tvMarketPrice.getPaint().setAntiAlias(true);
        // Setting the flags here replaces any earlier paint flags, so strike-through and
        // anti-alias are both included.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvGoodsSalesCount.setText(CommonUtils.countTranslate(item.getPayedCount()) + "人付款");
        if (showDisCount) {
            tvDiscount.setVisibility(View.VISIBLE);
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
        // A stock of zero or less hides the cart and shows the rounded translucent sold-out layer.
        if (item.getInventoryAmount() > 0) {
            imgAddCart.setVisibility(View.VISIBLE);
            rlSellOut.setVisibility(View.GONE);
        } else {
            imgAddCart.setVisibility(View.GONE);
            ShapeUtils.shapeBlackAlpha27Radiu6(rlSellOut);
            rlSellOut.setVisibility(View.VISIBLE);
        }

        // Zero means there is no off-shelf time. Otherwise the date appears only while the
        // off-shelf time is later than getDateTime; for example, 86,400,000 ms ahead shows the
        // next day's month and day.
        if(item.getUnshiftedOn()!=0){
            long remainDT = item.getUnshiftedOn() - item.getDateTime();
            if(remainDT>0){
                String date = new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date(item.getUnshiftedOn()));
                llSoldOut.setVisibility(View.VISIBLE);
                tvSoldOutDate.setText(date);
            }else{
                llSoldOut.setVisibility(View.GONE);
            }

        }else{
            llSoldOut.setVisibility(View.GONE);
        }

        // A future shelf time on an off_shift item shows the start time and the remind button.
        // This check runs last, so it overrides the stock-based cart visibility during pre-sale;
        // outside pre-sale the cart button still follows stock.
        long remainingDateTime = item.getShiftedOnStamp() - item.getDateTime();
        if (remainingDateTime > 0 && "off_shift".equals(item.getGoodsStatus())) {
            // Only the time of day is shown, using the pattern "HH:mm:ss", followed by "开始抢购".
            String time = DateUtils.convertToString(item.getShiftedOnStamp(),"HH:mm:ss");
            tvPanicBuyTime.setText(time+"开始抢购");
            tvPanicBuyTime.setVisibility(View.VISIBLE);
            imgAddCart.setVisibility(View.GONE);
            tvWarnMe.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout when there is no
            // pre-sale.
            tvPanicBuyTime.setVisibility(View.INVISIBLE);
            imgAddCart.setVisibility(item.getInventoryAmount() > 0 ? View.VISIBLE : View.GONE);
            tvWarnMe.setVisibility(View.GONE);
        }
    }
}
