/*
 * Binds a sales-order row: buyer avatar and name, a status label from OrderStatusEnum, order
 * number, order or receipt time, a commission-level line, an activity badge, and a nested goods
 * list. infoShowHideFlag switches the row between full and masked display and is passed down to
 * the nested goods adapter. The banner button is registered as a child click on every row. The
 * remark button is registered only for commission levels 1 and 2, and whatever child-click
 * listener is set on the adapter receives these clicks.
 */
package com.garnetor.mall.module.inside.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.emun.OrderStatusEnum;
import com.garnetor.mall.module.inside.entity.SellOrderBean;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.ShapeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SellOrderListAdapter extends BaseQuickAdapter<SellOrderBean, BaseViewHolder> {
    /**
     * true shows full details; a new value affects only rows bound after the change, since the
     * setter does not refresh the list.
     */
    boolean infoShowHideFlag = true;

    public SellOrderListAdapter() {
        super(R.layout.item_sell_order, new ArrayList<>());
    }

    public boolean isInfoShowHideFlag() {
        return infoShowHideFlag;
    }

    public void setInfoShowHideFlag(boolean infoShowHideFlag) {
        this.infoShowHideFlag = infoShowHideFlag;
    }


    @Override
    protected void convert(BaseViewHolder helper, SellOrderBean item) {
        helper.addOnClickListener(R.id.ll_create_banner);
        // Same level test as the remark visibility below, so the remark button is clickable only
        // where it is shown.
        if (item.getCommissionLevel() == 1 || item.getCommissionLevel() == 2) {
            helper.addOnClickListener(R.id.ll_remark_edit);
        }


        CircleImageView imgUserHeadPic = helper.getView(R.id.img_head_pic);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        RecyclerView rcvOrderGoods = helper.getView(R.id.rcv_order_goods);
        TextView tvSubUserCount = helper.getView(R.id.tv_order_num);
        TextView tvJoinGroupDate = helper.getView(R.id.tv_order_date);
        TextView tvIntoAgentLevel = helper.getView(R.id.tv_user_level);
        ImageView imgGroupPlusFlog = helper.getView(R.id.img_group_plus_flag);
        TextView tvOrderTypeFlag = helper.getView(R.id.tv_order_type_flag);
        LinearLayout llCreateBanner = helper.getView(R.id.ll_create_banner);
        LinearLayout llRemarkInside = helper.getView(R.id.ll_remark_inside);

        // In masked mode the nickname goes through CommonUtils.nikeNameIphertext instead of being
        // shown as is.
        tvUserName.setText(infoShowHideFlag ? item.getNickName() : CommonUtils.nikeNameIphertext(item.getNickName()));
        tvOrderStatus.setText(OrderStatusEnum.getDesc(item.getOrderStatus()));
        //圆角背景颜色设置
        ShapeUtils.shapeFillet(llCreateBanner, 13.0F, R.color.color7fc2d0);
        // The remark area is visible only for commission levels 1 and 2 and hidden for every other
        // level.
        llRemarkInside.setVisibility(item.getCommissionLevel() == 1 || item.getCommissionLevel() == 2 ? View.VISIBLE : View.GONE);
        setOrderTypeFlag(tvOrderTypeFlag, imgGroupPlusFlog, item.getActivityType());

        // Masked form keeps the first 8 and last 4 characters, e.g. "ABCDEFGHIJKL1234" becomes
        // "ABCDEFGH****1234"; substring(0, 8) needs at least 8 characters.
        tvSubUserCount.setText("订单号: " + (infoShowHideFlag
                ? item.getOrderCode()
                : item.getOrderCode().substring(0, 8) + "****" + item.getOrderCode().substring(item.getOrderCode().length() - 4)));


        // With no receipt time the row shows the order time under "下单时间"; otherwise it shows the
        // receipt time under "收货时间".
        if (item.getReceivedTime() == null || EmptyUtils.isEmpty(item.getReceivedTime())) {
            tvJoinGroupDate.setText("下单时间: " + item.getOrderTime());
        } else {
            tvJoinGroupDate.setText("收货时间: " + item.getReceivedTime());
        }
        // The level line appears only in full mode; level 0 is labelled "奖励等级" and any other level
        // "分销等级".
        if (infoShowHideFlag) {
            tvIntoAgentLevel.setVisibility(View.VISIBLE);
            if (item.getCommissionLevel() != 0) {
                tvIntoAgentLevel.setText("分销等级： " + item.getCommissionLevelStr() + "  " + item.getAgentGap());
            } else {
                tvIntoAgentLevel.setText("奖励等级：" + item.getCommissionLevelStr() + "  " + item.getAgentGap());
            }
        } else {
            tvIntoAgentLevel.setVisibility(View.GONE);
        }


        imgUserHeadPic.setScaleType(ImageView.ScaleType.CENTER_CROP); //将图片显示的中间并且填充控件
        Glide.with(mContext).load(item.getAvatarImage()).into(imgUserHeadPic);


        //根据商品列表创建适配器
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh goods adapter is built on every bind and filled with this order's goods.
        SellOrderListGoodsAdapter sellOrderListGoodsAdapter = new SellOrderListGoodsAdapter();
        sellOrderListGoodsAdapter.setNewData(item.getSalesGoods());
        rcvOrderGoods.setAdapter(sellOrderListGoodsAdapter);
        // Copies this adapter's flag so the nested goods rows mask the same fields as the order
        // row.
        sellOrderListGoodsAdapter.setInfoShowHideFlag(infoShowHideFlag);
    }

    /**
     * Maps the activity type to a badge. Seven types show a text label. "group_buy_plus" shows the
     * image instead, and its text is set but stays hidden. A null or unknown type hides both,
     * because each comparison is made on the literal or after an emptiness check.
     */
    private void setOrderTypeFlag(TextView tvOrderStatus, ImageView imgGroupPlusFlog, String activityType) {
        //是否是哈极兑换订单
        if ("haji_exchange".equals(activityType)) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlusFlog.setVisibility(View.GONE);
            tvOrderStatus.setText("哈极兑换");
        } else if ("group_buy".equals(activityType)) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlusFlog.setVisibility(View.GONE);
            tvOrderStatus.setText("拼团");
        } else if ("blind_box".equals(activityType)) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlusFlog.setVisibility(View.GONE);
            tvOrderStatus.setText("盲盒");
        } else if ("cut_price".equals(activityType)) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlusFlog.setVisibility(View.GONE);
            tvOrderStatus.setText("砍价");
        } else if ("free_buy".equals(activityType)) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlusFlog.setVisibility(View.GONE);
            tvOrderStatus.setText("0元购");
        } else if ("group_buy_plus".equals(activityType)) {
            tvOrderStatus.setVisibility(View.GONE);
            imgGroupPlusFlog.setVisibility(View.VISIBLE);
            tvOrderStatus.setText("乐拼");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_super")) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlusFlog.setVisibility(View.GONE);
            tvOrderStatus.setText("超级拼");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_one")) {
            tvOrderStatus.setVisibility(View.VISIBLE);
            imgGroupPlusFlog.setVisibility(View.GONE);
            tvOrderStatus.setText("一元拼");
        } else {
            tvOrderStatus.setVisibility(View.GONE);
            imgGroupPlusFlog.setVisibility(View.GONE);
        }
    }


}
