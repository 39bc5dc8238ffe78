/*
 * Binds bargain or zero-buy record rows: the product image, name, spec, paid time and a result
 * line whose text depends on the mode chosen at construction.
 */
package com.garnetor.mall.module.activitys.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.entity.BargainRecordBean;

import java.util.ArrayList;

/**
 * @Description: 砍价-0元购记录列表
 */
public class BargainRecordListAdapter extends BaseQuickAdapter<BargainRecordBean, BaseViewHolder> {

    /**
     * Fixed for each adapter: true shows the free-claim result by status, false shows the amount
     * cut.
     */
    private final boolean isZeroBuy;

    public BargainRecordListAdapter(boolean isZeroBuy){
        super(R.layout.item_bargain_record, new ArrayList<BargainRecordBean>());
        this.isZeroBuy = isZeroBuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainRecordBean item) {
        ImageView picImg = helper.getView(R.id.img_goods_pic);
        TextView nameTv = helper.getView(R.id.tv_goods_name);
        TextView specTv = helper.getView(R.id.tv_spece_title);
        TextView bargainAmountTv = helper.getView(R.id.tv_bargin_amount);
        TextView bargainTimeTv = helper.getView(R.id.tv_bargain_time);

        Glide.with(mContext).load(item.getPic()).into(picImg);
        nameTv.setText(item.getGoodsName());
        specTv.setText(item.getSpecTitle());
        bargainTimeTv.setText(item.getPayedTime());
        if (isZeroBuy){
            // Statuses are compared with the string literal first, so a null status matches
            // neither branch and sets no text.
            if ("order_placed".equals(item.getStatus())){
                bargainAmountTv.setText("成功免费拿");
            }else if ("audit_failed".equals(item.getStatus())){
                bargainAmountTv.setText("审核未通过，免费拿失败");
            }
        } else {
            // The cut amount is joined as it is; for example, 5.5 gives 成功砍掉5.5元.
            bargainAmountTv.setText("成功砍掉"+ item.getCutPrice() + "元");
        }

    }

}
