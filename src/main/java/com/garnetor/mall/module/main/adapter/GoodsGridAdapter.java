/*
 * Binds each BaseGoodsInfoBean to the item_good grid layout, where the constructor's type picks
 * the button. Type 1 shows the list1_tixing button and a start-time label, and any other type
 * shows the cart button. When the sold-out label is enabled and type is not 1, a month-day date
 * from unshiftedOn is shown if it is later than the item's dateTime. Zero or negative inventory
 * shows the sold-out overlay and makes both buttons unclickable.
 */
package com.garnetor.mall.module.main.adapter;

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

public class GoodsGridAdapter extends BaseQuickAdapter<BaseGoodsInfoBean, BaseViewHolder> {
    /**
     * Set once by the constructor and only read in convert.
     */
    private boolean isShowSoldOutLable;//是否显示售罄标签
    /**
     * Compared only against 1: 1 selects the tixing button and start-time label, and every other
     * value selects the cart button.
     */
    private int type;

    public GoodsGridAdapter(int type, boolean isShowSoldOutLable) {
        super(R.layout.item_good, new ArrayList<>());
        this.type = type;
        this.isShowSoldOutLable = isShowSoldOutLable;
    }

    @Override
    protected void convert(BaseViewHolder help, final BaseGoodsInfoBean item) {
        // Keeps RecyclerView from reusing this holder for another item, so alpha, clickability and
        // texts set below never carry over to a different row.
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
        // Both labels start hidden and are only turned on by the checks below. This adapter never
        // shows the market price.
        llSoldOut.setVisibility(View.GONE);
        help.getView(R.id.tv_marker_price).setVisibility(View.GONE);

        LinearLayout llSnapUpCountDown = help.getView(R.id.ll_snap_up_count_down);


        if (isShowSoldOutLable) {
            if (type != 1) {
                // An unshiftedOn of 0 means no date, and the label stays hidden from the reset
                // above.
                if (item.getUnshiftedOn() != 0) {
                    long unshiftedOn = item.getUnshiftedOn();
                    // Example: unshiftedOn 5000 and dateTime 4000 give 1000 > 0, so the label is
                    // shown. Equal values fall to the else branch and hide it.
                    if (unshiftedOn - item.getDateTime() > 0) {
                        SimpleDateFormat date = new SimpleDateFormat("MM月dd日", Locale.getDefault());
                        String unshiftedOnStrng = date.format(new Date(unshiftedOn));
                        llSoldOut.setVisibility(View.VISIBLE);
                        tvSoldOutDate.setText(unshiftedOnStrng);
                    } else {
                        llSoldOut.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            llSoldOut.setVisibility(View.GONE);
        }

        // In type 1, a shiftedOnStamp still after dateTime shows its HH:mm:ss start time.
        // Otherwise the button text changes and the countdown block is hidden. Alpha 0 hides the
        // block but keeps its layout space, unlike GONE.
        if (type == 1) {
            if (item.getShiftedOnStamp() - item.getDateTime() > 0) {
                tvSnapUpTime.setText(DateUtils.convertToString(item.getShiftedOnStamp(), "HH:mm:ss") + "开始抢购");
            } else {
                listTixing.setText("抢购");
                llSnapUpCountDown.setAlpha(0);
            }
        } else {
            llSnapUpCountDown.setAlpha(0);
        }

        // Stock of 0 or less disables both buttons and shows the overlay. The else branch restores
        // clickability explicitly because any earlier state must be undone.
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
        // Visibility and alpha are both set so exactly one of the two buttons shows, matching
        // type.
        if (type == 1) {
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
