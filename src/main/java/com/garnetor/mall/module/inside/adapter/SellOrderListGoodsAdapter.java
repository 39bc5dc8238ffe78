/*
 * Binds one goods line inside a sales order: thumbnail, name, an optional "new_old" tag, specs and
 * quantity. The recover tag, team allowance and commission appear only while infoShowHideFlag is
 * true, and the parent SellOrderListAdapter sets that flag to match its own.
 */
package com.garnetor.mall.module.inside.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.entity.SellOrderBean;

import java.util.ArrayList;

public class SellOrderListGoodsAdapter extends BaseQuickAdapter<SellOrderBean.SalesGoodsBean, BaseViewHolder> {
    /**
     * Defaults to true, showing every field, until the parent adapter sets it.
     */
    boolean infoShowHideFlag = true;

    public SellOrderListGoodsAdapter() {
        super(R.layout.item_sell_order_goods, new ArrayList<>());
    }

    public boolean isInfoShowHideFlag() {
        return infoShowHideFlag;
    }

    public void setInfoShowHideFlag(boolean infoShowHideFlag) {
        this.infoShowHideFlag = infoShowHideFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, SellOrderBean.SalesGoodsBean item) {


        ImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsSpecs = helper.getView(R.id.tv_goods_specs);
        TextView tvGoodsCommission = helper.getView(R.id.tv_goods_commission);
        TextView tvGoodsAward = helper.getView(R.id.tv_goods_award);
        TextView tvGoodsCount = helper.getView(R.id.tv_goods_count);
        TextView tvRecoverFalg = helper.getView(R.id.tv_recover_falg);
        ImageView imgNewOldGoods = helper.getView(R.id.img_new_old_goods);

        // Loads the small image path of the first thumb entry, so the thumb list needs at least
        // one element.
        Glide.with(mContext).load(item.getThumb().get(0).getImagePathSmall()).into(imgGoodsPic);
        tvGoodsName.setText(item.getGoodsName());
        //商品打标
        if ("new_old".equals(item.getGoodsType())) {
            imgNewOldGoods.setVisibility(View.VISIBLE);
        } else {
            imgNewOldGoods.setVisibility(View.GONE);
        }

        // The recover tag needs both the item's recover flag and full mode.
        if (item.isRecoverFlag() &&infoShowHideFlag){
            tvRecoverFalg.setVisibility(View.VISIBLE);
        }else {
            tvRecoverFalg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getSpecs())) {
            tvGoodsSpecs.setVisibility(View.VISIBLE);
            // Every literal "null" in the text is removed, so a spec of "红色null" displays as
            // "规格：红色".
            tvGoodsSpecs.setText(("规格：" + item.getSpecs()).replace("null", ""));
        } else {
            tvGoodsSpecs.setVisibility(View.GONE);
        }

        // A gap of 0 or less, or masked mode, hides the allowance line.
        if (item.getCommissionGap() > 0 &&infoShowHideFlag) {
            tvGoodsAward.setVisibility(View.VISIBLE);
            tvGoodsAward.setText("团队津贴：" + item.getCommissionGap() + "元");
        } else {
            tvGoodsAward.setVisibility(View.GONE);
        }


        // The commission line is shown in full mode only.
        if (infoShowHideFlag) {
            tvGoodsCommission.setVisibility(View.VISIBLE);
            tvGoodsCommission.setText("提成：" + item.getCommission() + "元");
        } else {
            tvGoodsCommission.setVisibility(View.GONE);
        }


        // Quantity is shown in both modes.
        tvGoodsCount.setText("数量：" + item.getAmount());
    }
}
