/*
 * Binds each goods entry of one commission record into item_with_draw_details_goods. A row shows
 * the goods name, a completed or rights-protection status taken from the refund status, the
 * commission with a label chosen by the level stored on the adapter, the quantity, the spec text
 * and the picture loaded through Glide. The level comes from the constructor and can be replaced
 * with setCommissionLevel; because convert reads the field on each bind, a change affects only
 * rows bound after it.
 */
package com.garnetor.mall.module.inside.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.entity.WithDrawDetailsBean;
import com.garnetor.mall.old.MyUtils.EmptyUtils;

import java.util.ArrayList;

public class WithdrawDetailsGoodsAdapter extends BaseQuickAdapter<WithDrawDetailsBean.GoodsListBean, BaseViewHolder> {

    private int commissionLevel;//层级   【1：直属，2：培养金，3：分属,11,12,13：团队津贴】

    public int getCommissionLevel() {
        return commissionLevel;
    }

    public void setCommissionLevel(int commissionLevel) {
        this.commissionLevel = commissionLevel;
    }

    public WithdrawDetailsGoodsAdapter(int commissionLevel) {
        super(R.layout.item_with_draw_details_goods, new ArrayList<>());
        this.commissionLevel = commissionLevel;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawDetailsBean.GoodsListBean item) {
        YLCircleImageView img_goods_pic = helper.getView(R.id.img_goods_pic);//商品图片
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);//商品名字
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        TextView tv_goods_specs = helper.getView(R.id.tv_goods_specs);//规格
        TextView tv_goods_commission = helper.getView(R.id.tv_goods_commission);
        TextView tv_goods_count = helper.getView(R.id.tv_goods_count);

        tv_goods_name.setText(item.getGoodsName());
        // An empty refund status or canceled counts as completed. Any other refund status shows
        // the rights-protection status.
        if (EmptyUtils.isEmpty(item.getRefundStatus()) || "canceled".equals(item.getRefundStatus())) {
            tvOrderStatus.setText("订单状态：已完成");
        }else{
            tvOrderStatus.setText("订单状态：订单维权");
        }

        String commissionStr;
        // Levels 11, 12 and 13 get the team allowance label, as the outer row shows them.
        if (commissionLevel == 11 || commissionLevel == 12 || commissionLevel == 13) {
            commissionStr = "团队津贴";
        }else{
            commissionStr = "提成";
        }
        // An empty commission prints 0.00. Otherwise the value is shown unformatted, so commission
        // "12.5" at level 1 gives 提成：12.5元.
        if (EmptyUtils.isEmpty(item.getCommission())){
            tv_goods_commission.setText(commissionStr+"：0.00元");
        }else{
            tv_goods_commission.setText(commissionStr+"：" + item.getCommission() + "元");
        }
        tv_goods_count.setText("数量：" + item.getAmount());
        // Without a spec title only the label 规格: is shown. With one, the title follows 规格
        // directly.
        tv_goods_specs.setText(TextUtils.isEmpty(item.getSpecTitle()) ? "规格:" : "规格" + item.getSpecTitle());

        Glide.with(mContext).load(item.getPic()).into(img_goods_pic);
    }
}
