/*
 * Binds commission detail records into item_sell_order rows, each with its own nested list of
 * goods. For each record it hides the banner block and fills in the buyer name, status text, order
 * code, a distribution level label and the order price. It then sets an activity badge through
 * setOrderTypeFlag and loads the avatar with Glide. The goods go into a fresh
 * WithdrawDetailsGoodsAdapter built with the record's commission level, which that adapter uses to
 * choose between a commission label and a team allowance label on each goods row.
 */
package com.garnetor.mall.module.inside.adapter;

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
import com.garnetor.mall.emun.WithDrawStatusEmun;
import com.garnetor.mall.module.inside.entity.WithDrawDetailsBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

// 佣金详情
public class WithdrawDetailsAdapter extends BaseQuickAdapter<WithDrawDetailsBean, BaseViewHolder> {
    /**
     * The base adapter starts with an empty ArrayList, so rows appear only once data is set on
     * this adapter.
     */
    public WithdrawDetailsAdapter() {
        super(R.layout.item_sell_order, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawDetailsBean item) {
        CircleImageView imageView = helper.getView(R.id.img_head_pic);
        LinearLayout ll_create_banner = helper.getView(R.id.ll_create_banner);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        ImageView img_group_plus_flag = helper.getView(R.id.img_group_plus_flag);
        TextView tv_order_type_flag = helper.getView(R.id.tv_order_type_flag);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        RecyclerView rcv_order_goods = helper.getView(R.id.rcv_order_goods);
        TextView tv_order_num = helper.getView(R.id.tv_order_num);
        TextView tv_order_date = helper.getView(R.id.tv_order_date);
        TextView tv_user_level = helper.getView(R.id.tv_user_level);

        ll_create_banner.setVisibility(View.GONE);
        tv_user_name.setText(item.getNickName());
        tvOrderStatus.setText(WithDrawStatusEmun.getDesc(item.getStatus()));

        tv_order_num.setText("订单号：" + item.getOrderCode());

        // Level 1 is direct, 2 is training fund, 3 is subordinate, 11 is the regional manager team
        // allowance, and 12 and 13 share the regional director team allowance. Any other level
        // leaves tv_user_level unchanged.
        if (item.getCommissionLevel() == 1) {
            tv_user_level.setText("分销等级：直属");
        } else if (item.getCommissionLevel() == 2) {
            tv_user_level.setText("分销等级：培养金");
        } else if (item.getCommissionLevel() == 3) {
            tv_user_level.setText("分销等级：分属");
        } else if (item.getCommissionLevel() == 11) {
            tv_user_level.setText("分销等级：区域经理等级团队津贴");
        }else if (item.getCommissionLevel()== 12 || item.getCommissionLevel()== 13) {
            tv_user_level.setText("分销等级：大区总监等级团队津贴");
        }


        tv_order_date.setText("订单金额：" + DoubleArith.DF(item.getPrice()) + "元");


        //****活动类型标识****
        setOrderTypeFlag(tv_order_type_flag, img_group_plus_flag, item.getActivityType());

        //****显示图片****
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide binds the avatar URL to this recycled ImageView, so the new load replaces whatever
        // image the holder showed before.
        Glide.with(mContext).load(item.getAvatarUrl()).into(imageView);

        //****订单详细信息****
        rcv_order_goods.setLayoutManager(new LinearLayoutManager(mContext));
        // A new goods adapter and layout manager are created on every bind, so each nested list
        // carries only this record's commission level and goods.
        WithdrawDetailsGoodsAdapter adapter = new WithdrawDetailsGoodsAdapter(item.getCommissionLevel());
        rcv_order_goods.setAdapter(adapter);
        adapter.setNewData(item.getGoodsList());
        adapter.notifyDataSetChanged();

    }

    //****活动类型标识****
    private void setOrderTypeFlag(TextView tv_order_type_flag, ImageView img_group_plus_flag, String activityType) {
        // Comparing through the string literal means a null activityType falls through to the
        // final branch, which hides both flags, instead of throwing.
        if ("haji_exchange".equals(activityType)) {
            tv_order_type_flag.setVisibility(View.VISIBLE);
            img_group_plus_flag.setVisibility(View.GONE);
            tv_order_type_flag.setText("哈极兑换");
        } else if ("group_buy".equals(activityType)) {
            tv_order_type_flag.setVisibility(View.VISIBLE);
            img_group_plus_flag.setVisibility(View.GONE);
            tv_order_type_flag.setText("拼团");
        } else if ("blind_box".equals(activityType)) {
            tv_order_type_flag.setVisibility(View.VISIBLE);
            img_group_plus_flag.setVisibility(View.GONE);
            tv_order_type_flag.setText("盲盒");
        } else if ("cut_price".equals(activityType)) {
            tv_order_type_flag.setVisibility(View.VISIBLE);
            img_group_plus_flag.setVisibility(View.GONE);
            tv_order_type_flag.setText("砍价");
        } else if ("free_buy".equals(activityType)) {
            tv_order_type_flag.setVisibility(View.VISIBLE);
            img_group_plus_flag.setVisibility(View.GONE);
            tv_order_type_flag.setText("0元购");

        } else if ("group_buy_plus".equals(activityType)) {
            // group_buy_plus is the one type shown as the image flag; its text is still set but
            // the text view is hidden.
            tv_order_type_flag.setVisibility(View.GONE);
            img_group_plus_flag.setVisibility(View.VISIBLE);
            tv_order_type_flag.setText("乐拼");
        } else if ("group_buy_super".equals(activityType)) {
            tv_order_type_flag.setVisibility(View.VISIBLE);
            img_group_plus_flag.setVisibility(View.GONE);
            tv_order_type_flag.setText("超级拼");
        } else if ("group_buy_one".equals(activityType)) {
            tv_order_type_flag.setVisibility(View.VISIBLE);
            img_group_plus_flag.setVisibility(View.GONE);
            tv_order_type_flag.setText("一元拼");
        } else {
            tv_order_type_flag.setVisibility(View.GONE);
            img_group_plus_flag.setVisibility(View.GONE);
        }
    }

}
