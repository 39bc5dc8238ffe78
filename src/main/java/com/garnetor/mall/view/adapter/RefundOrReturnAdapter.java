/*
 * Shows refund or return reasons, each with a check icon that reflects the item's checked flag.
 * The adapter never changes that flag. The caller updates the beans and refreshes the list.
 */
package com.garnetor.mall.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.view.entity.RefundOrReturnReasonBean;

import java.util.ArrayList;

/**
 * 退款/退货原因列表，选中的原因打勾。
 */
public class RefundOrReturnAdapter extends BaseQuickAdapter<RefundOrReturnReasonBean, BaseViewHolder> {

    public RefundOrReturnAdapter() {
        super(R.layout.item_refund_or_return_reason, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundOrReturnReasonBean item) {
        helper.setText(R.id.tv_reason, item.getReason());
        ImageView imgChecked = helper.getView(R.id.img_checked);
        // The icon is chosen fresh on each bind, so a recycled row never keeps another reason's
        // check state.
        imgChecked.setImageResource(item.isChecked() ? R.mipmap.ic_checked : R.mipmap.ic_unchecked);
    }
}
