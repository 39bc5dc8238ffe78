/*
 * Binds each team order row to item_team_details. It shows the order number, the order time
 * formatted as yyyy-MM-dd HH:mm:ss, the status text from OrderStatusEnum, an activity-type badge
 * and a nested list of the order's goods. Each bind gives the row's RecyclerView a fresh layout
 * manager and a fresh inner goods adapter. Clicks on the copy button are registered as child
 * clicks on this adapter.
 */
package com.garnetor.mall.module.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.emun.OrderStatusEnum;
import com.garnetor.mall.module.inside.entity.MineTeamDetailsBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.DateUtils;

import java.util.ArrayList;

/**
 * 团队订单列表适配器
 */
public class TeamDetailsAdapter extends BaseQuickAdapter<MineTeamDetailsBean.RowsBean,BaseViewHolder> {


    /**
     * Starts with an empty list, and rows arrive later through the base adapter's data methods.
     */
    public TeamDetailsAdapter() {
        super(R.layout.item_team_details, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTeamDetailsBean.RowsBean item) {
        //复制按钮点击监听
        helper.addOnClickListener(R.id.tv_order_info_copy);
        RecyclerView orderGoodsRcv = helper.getView(R.id.rcv_order_goods);
        //订单号
        TextView orderNumTv = helper.getView(R.id.tv_order_num);
        //下单时间
        TextView orderDateTv = helper.getView(R.id.tv_order_date);
        //订单状态
        TextView orderStatusTv = helper.getView(R.id.tv_user_level);
        TextView orderTypeFlagTv = helper.getView(R.id.tv_order_type_flag);
        ImageView groupPlusFlag = helper.getView(R.id.img_group_plus_flag);
        orderNumTv.setText("订单号：" + item.getOrderCode());
        orderDateTv.setText("下单时间：" + DateUtils.convertToString(item.getOrderTime(), "yyyy-MM-dd HH:mm:ss"));
        orderStatusTv.setText("订单状态：" + OrderStatusEnum.getDesc(item.getOrderStatus()));

        // Every branch sets the visibility of both badge views, so a recycled holder never keeps
        // the previous row's badge.
        setOrderTypeFlag(orderTypeFlagTv, groupPlusFlag, item.getActivityType());


        // Building a new layout manager and inner adapter on every bind keeps a recycled row from
        // showing another order's goods.
        orderGoodsRcv.setLayoutManager(new LinearLayoutManager(mContext));
        TeamDetailsGoodsAdater adapter = new TeamDetailsGoodsAdater();
        orderGoodsRcv.setAdapter(adapter);
        adapter.setNewData(item.getGoodsInfo());
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps the activity type to a badge. The five known types show a Chinese label in the text
     * view and hide the image. group_buy_plus shows only the image. A null or any other value
     * hides both. For example, "cut_price" sets the text 砍价 and hides the image. The literal is
     * the receiver of equals, so a null type falls through to the last branch.
     */
    private void setOrderTypeFlag(TextView orderStatusTv, ImageView groupPlusFlag, String type) {
        if ("haji_exchange".equals(type)) {
            orderStatusTv.setVisibility(View.VISIBLE);
            groupPlusFlag.setVisibility(View.GONE);
            orderStatusTv.setText("哈极兑换");
        } else if ("group_buy".equals(type)) {
            orderStatusTv.setVisibility(View.VISIBLE);
            groupPlusFlag.setVisibility(View.GONE);
            orderStatusTv.setText("拼团");
        } else if ("blind_box".equals(type)) {
            orderStatusTv.setVisibility(View.VISIBLE);
            groupPlusFlag.setVisibility(View.GONE);
            orderStatusTv.setText("盲盒");
        } else if ("cut_price".equals(type)) {
            orderStatusTv.setVisibility(View.VISIBLE);
            groupPlusFlag.setVisibility(View.GONE);
            orderStatusTv.setText("砍价");
        } else if ("free_buy".equals(type)) {
            orderStatusTv.setVisibility(View.VISIBLE);
            groupPlusFlag.setVisibility(View.GONE);
            orderStatusTv.setText("0元购");
        } else if ("group_buy_plus".equals(type)) {
            orderStatusTv.setVisibility(View.GONE);
            groupPlusFlag.setVisibility(View.VISIBLE);
        } else {
            groupPlusFlag.setVisibility(View.GONE);
            orderStatusTv.setVisibility(View.GONE);
        }
    }

    /**
     * Inner adapter for one order's goods, binding each GoodsInfoBean's image, name, spec, price
     * and count into item_team_order_goods.
     */
    public class TeamDetailsGoodsAdater extends BaseQuickAdapter<MineTeamDetailsBean.RowsBean.GoodsInfoBean, BaseViewHolder> {

        public TeamDetailsGoodsAdater() {
            super(R.layout.item_team_order_goods, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, MineTeamDetailsBean.RowsBean.GoodsInfoBean item) {
            ImageView iconImg = helper.getView(R.id.img_goods_pic);
            //商品名称
            TextView goodsNameTv = helper.getView(R.id.tv_goods_name);
            //规格
            TextView goodsSpecsTv = helper.getView(R.id.tv_goods_specs);
            //佣金
            TextView goodsCommissionTv = helper.getView(R.id.tv_goods_commission);
            //数量
            TextView goodsCountTv = helper.getView(R.id.tv_goods_count);
            // Only the first thumbnail is shown; an empty thumb list loads no image.
            Glide.with(mContext)
                    .load(item.getThumb().isEmpty() ? null : item.getThumb().get(0).getImagePathSmall())
                    .into(iconImg);
            goodsNameTv.setText(item.getGoodsname());
            // A non-empty spec gets the 规格： prefix, and any "null" substrings are then removed, so
            // "nullRed" becomes "规格：Red". A null or empty spec shows just the prefix.
            if (!TextUtils.isEmpty(item.getSpectitle())) {
                goodsSpecsTv.setText(("规格：" + item.getSpectitle()).replace("null", ""));
            } else {
                goodsSpecsTv.setText("规格：");
            }
            // The price is formatted by DoubleArith.DF and shown behind a ¥ sign.
            goodsCommissionTv.setText("¥ " + DoubleArith.DF(item.getRealprice()));
            // The quantity is shown with an "x " prefix, so an amount of 3 reads "x 3".
            goodsCountTv.setText("x " + item.getAmount());
        }
    }
}
