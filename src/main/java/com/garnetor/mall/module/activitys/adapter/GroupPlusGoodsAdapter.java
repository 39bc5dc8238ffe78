/*
 * Binds group-plus goods into item_group_plus rows: picture, name, sales count, team price and
 * struck-through market price. A one-line description tells how the group splits between buyers
 * and red-packet receivers. A sold-out mask follows the inventory, and up to three avatar slots
 * show joined users. The adapter keeps no fields of its own, so each bind depends only on the
 * bean.
 */
package com.garnetor.mall.module.activitys.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.ShapeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class GroupPlusGoodsAdapter extends BaseQuickAdapter<ToDayNewGoodsBean, BaseViewHolder> {

    public GroupPlusGoodsAdapter() {
        super(R.layout.item_group_plus, new ArrayList<ToDayNewGoodsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDayNewGoodsBean item) {
        LinearLayout llUserHeadPic = helper.getView(R.id.ll_user_avatar);
        YLCircleImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        FrameLayout flItemContainer = helper.getView(R.id.fl_item_container);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvStartGroupCount = helper.getView(R.id.tv_sales_count);
        TextView tvGroupPrice = helper.getView(R.id.tv_group_price);
        TextView tvMarkerPrice = helper.getView(R.id.tv_marker_price);
        CircleImageView imgUserAvatarOne = helper.getView(R.id.img_user_avatar_one);
        CircleImageView imgUserAvatarTwo = helper.getView(R.id.img_user_avatar_two);
        CircleImageView imgUserAvatarThree = helper.getView(R.id.img_user_avatar_three);
        TextView tvGroupPlusDesc = helper.getView(R.id.tv_group_plus_desc);
        RelativeLayout rlSoldOut = helper.getView(R.id.rl_sold_out);

        ShapeUtils.shapeColorWhiteRadiu6(flItemContainer);
        ShapeUtils.shapeColorRedRadiu2(tvStartGroupCount);

        Glide.with(mContext.getApplicationContext()).load(item.getPic()).into(imgGoodsPic);
        tvGoodsName.setText(item.getName());
        tvStartGroupCount.setText("已售" + item.getPayedCount() + "件");
        tvGroupPrice.setText("¥ " + item.getTeamPrice());
        tvMarkerPrice.setText("¥ " + item.getMarketPrice());
        tvMarkerPrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces every paint flag, so anti-aliasing stays only because ANTI_ALIAS_FLAG
        // is passed again with strike-through.
        tvMarkerPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);   //中划线
        // With buyPit 5 and grabCount 2 the text reads "5人成团,2人可买到商品,3人分别补贴…元现金红包", where 3 is 5 −
        // 2. The amount passes through DoubleArith.round with 1 as its second argument.
        StringBuilder sb = new StringBuilder();
        sb
                .append(item.getBuyPit() + "人成团,")
                .append(item.getGrabCount() + "人可买到商品,")
                .append((item.getBuyPit() - item.getGrabCount()) + "人分别补贴")
                .append(DoubleArith.round(item.getReceiveMoney(), 1) + "元现金红包");
        tvGroupPlusDesc.setText(sb.toString());

        //库存为0时显示售罄遮罩
        if (item.getInventoryAmount() > 0) {
            rlSoldOut.setVisibility(View.GONE);
        } else {
            // Reached for any stock of 0 or less, not only 0; the mask gets its shape each time it
            // is shown.
            rlSoldOut.setVisibility(View.VISIBLE);
            ShapeUtils.shapeColorBlackAlphRadiu6(rlSoldOut);
        }
        //处理用户拼中的头像
        if (!EmptyUtils.isEmpty(item.getAvatarImgList())) {
            // When EmptyUtils reports the list empty, the else branch hides the avatar strip with
            // INVISIBLE, which keeps its space.
            llUserHeadPic.setVisibility(View.VISIBLE);
            // One URL fills the first slot and two fill the first two. Three or more fill the
            // first two, and the third slot shows the fixed more-users image, so URLs past the
            // second are never loaded.
            if (item.getAvatarImgList().size() == 1) {
                imgUserAvatarOne.setVisibility(View.VISIBLE);
                Glide.with(mContext.getApplicationContext()).load(item.getAvatarImgList().get(0)).into(imgUserAvatarOne);
                // Unused slots are hidden so a recycled row does not keep a previous item's
                // avatars.
                imgUserAvatarTwo.setVisibility(View.GONE);
                imgUserAvatarThree.setVisibility(View.GONE);
            } else if (item.getAvatarImgList().size() == 2) {
                imgUserAvatarOne.setVisibility(View.VISIBLE);
                Glide.with(mContext.getApplicationContext()).load(item.getAvatarImgList().get(0)).into(imgUserAvatarOne);
                imgUserAvatarTwo.setVisibility(View.VISIBLE);
                Glide.with(mContext.getApplicationContext()).load(item.getAvatarImgList().get(1)).into(imgUserAvatarTwo);
                imgUserAvatarThree.setVisibility(View.GONE);
            } else {
                imgUserAvatarOne.setVisibility(View.VISIBLE);
                Glide.with(mContext.getApplicationContext()).load(item.getAvatarImgList().get(0)).into(imgUserAvatarOne);
                imgUserAvatarTwo.setVisibility(View.VISIBLE);
                Glide.with(mContext.getApplicationContext()).load(item.getAvatarImgList().get(1)).into(imgUserAvatarTwo);
                imgUserAvatarThree.setVisibility(View.VISIBLE);
                imgUserAvatarThree.setImageResource(R.mipmap.ic_group_plus_more_user);
            }
        } else {
            llUserHeadPic.setVisibility(View.INVISIBLE);
        }

    }
}
