/*
 * Binds each coupon's discount, threshold, name, and validity range into its row. The "use now"
 * button is registered as a child-click target for the caller.
 */
package com.garnetor.mall.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.user.entity.MineCouponBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 券包里的优惠券列表，每张券带"立即使用"按钮。
 */
public class CouponPackListAdapter extends BaseQuickAdapter<MineCouponBean, BaseViewHolder> {

    public CouponPackListAdapter() {
        super(R.layout.item_coupon_pack_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCouponBean item) {
        helper.addOnClickListener(R.id.tv_use_at_onece);
        // 去掉末尾的0：20.00显示为20
        DecimalFormat decimalFormat = new DecimalFormat("###.##");
        helper.setText(R.id.tv_coupon_size, decimalFormat.format(item.getDiscountedPrice()));
        helper.setText(R.id.tv_full_amount_used, String.format("满%s元可用", decimalFormat.format(item.getSinglePrice())));
        helper.setText(R.id.tv_coupon_name, item.getCouponName());
        // The start and end times are joined as given, with no reformatting.
        helper.setText(R.id.tv_coupon_expried_date, item.getStartTime() + "至" + item.getEndTime());
    }
}
