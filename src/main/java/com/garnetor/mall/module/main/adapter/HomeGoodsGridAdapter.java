/*
 * Binds each BaseGoodsInfoBean to the item_good layout for the home grid, with one boolean picking
 * the button and start-time mode. Unlike the type-based grid adapter, the month-day unshiftedOn
 * label is checked for every item. The market price is shown with strike-through beside the
 * current price. Zero or negative inventory disables both buttons and shows the sold-out overlay.
 */
package com.garnetor.mall.module.main.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HomeGoodsGridAdapter extends BaseQuickAdapter<BaseGoodsInfoBean, BaseViewHolder> {
    /**
     * True selects the list1_tixing button and start-time label, and false selects the cart
     * button.
     */
    private boolean todayNewGoods;

    public HomeGoodsGridAdapter(boolean todayNewGoods) {
        super(R.layout.item_good, new ArrayList<>());
        this.todayNewGoods = todayNewGoods;
    }

    @Override
    protected void convert(BaseViewHolder help, final BaseGoodsInfoBean item) {
        // Prevents holder reuse, so the alpha and clickability changes made here stay with this
        // item.
        help.setIsRecyclable(false);
        help.addOnClickListener(R.id.list1_tixing);
        help.addOnClickListener(R.id.list1_gwc);
        LinearLayout llSoldOut = help.getView(R.id.ll_sold_out);
        RelativeLayout rlSellOut = help.getView(R.id.rl_sell_out);
        TextView tvSoldOutDate = help.getView(R.id.tv_sold_out_date);
        TextView tvSnapUpTime = help.getView(R.id.tv_snap_up_time);
        ImageView listImg = help.getView(R.id.list1_img);
        ImageView listGwc = help.getView(R.id.list1_gwc);
        TextView listName = help.getView(R.id.list1_name);
        TextView listPrice = help.getView(R.id.list1_price);
        TextView listPerson = help.getView(R.id.list_person);
        TextView listTixing = help.getView(R.id.list1_tixing);
        TextView tvMarkerPrice = help.getView(R.id.tv_marker_price);
        llSoldOut.setVisibility(View.GONE);
        LinearLayout llSnapUpCountDown = help.getView(R.id.ll_snap_up_count_down);

        // Zero means no date. Otherwise the label shows only when unshiftedOn is strictly later
        // than dateTime, for example 5000 against 4000.
        if (item.getUnshiftedOn() != 0) {
            long unshiftedOn = item.getUnshiftedOn();
            if (unshiftedOn - item.getDateTime() > 0) {
                SimpleDateFormat date = new SimpleDateFormat("MM月dd日", Locale.getDefault());
                String unshiftedOnStrng = date.format(new Date(unshiftedOn));
                llSoldOut.setVisibility(View.VISIBLE);
                tvSoldOutDate.setText(unshiftedOnStrng);
            } else {
                llSoldOut.setVisibility(View.GONE);
            }
        }
        // A shiftedOnStamp still ahead of dateTime shows its HH:mm:ss start time. Otherwise the
        // button is relabelled and the countdown is made transparent but keeps its space.
        if (todayNewGoods) {
            if (item.getShiftedOnStamp() - item.getDateTime() > 0) {
                tvSnapUpTime.setText(DateUtils.convertToString(item.getShiftedOnStamp(), "HH:mm:ss") + "开始抢购");
            } else {
                listTixing.setText("抢购");
                llSnapUpCountDown.setAlpha(0);
            }
        } else {
            llSnapUpCountDown.setAlpha(0);
        }

        // Stock of 0 or less disables both buttons and shows the overlay. Positive stock
        // re-enables them.
        if (item.getInventoryAmount() <= 0) {
            help.getView(R.id.list1_gwc).setClickable(false);
            help.getView(R.id.list1_tixing).setClickable(false);
            rlSellOut.setVisibility(View.VISIBLE);
        } else {
            help.getView(R.id.list1_gwc).setClickable(true);
            help.getView(R.id.list1_tixing).setClickable(true);
            rlSellOut.setVisibility(View.GONE);
            help.addOnClickListener(R.id.list1_tixing);
            help.addOnClickListener(R.id.list1_gwc);
        }
        Glide.with(mContext.getApplicationContext()).load(item.getPic()).into(listImg);
        listName.setText(item.getName());
        listPrice.setText("¥ " + DoubleArith.DF(item.getPrice()));
        listPerson.setText(CommonUtils.convertSalesCount(item.getPayedCount()) + "人付款");
        tvMarkerPrice.setText("¥ " + DoubleArith.DF(item.getMarketPrice()));
        tvMarkerPrice.getPaint().setAntiAlias(true);
        // setFlags replaces the paint's whole flag set, so anti-alias is included here alongside
        // strike-through to keep it on.
        tvMarkerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Shows exactly one of the two buttons, using both visibility and alpha.
        if (todayNewGoods) {
            listGwc.setVisibility(View.GONE);
            listTixing.setVisibility(View.VISIBLE);
            listGwc.setAlpha(0);
            listTixing.setAlpha(1);
        } else {
            listGwc.setVisibility(View.VISIBLE);
            listTixing.setVisibility(View.GONE);
            listGwc.setAlpha(1);
            listTixing.setAlpha(0);
        }
        listImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
