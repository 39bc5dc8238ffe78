/*
 * Shows each wallet ledger entry as one list row with its remark, its signed change amount, its
 * time and the balance after the change. BaseQuickAdapter calls convert once for each row it
 * binds.
 */
package com.garnetor.mall.module.wallet.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.wallet.entity.WalletDetailsBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;

import java.util.ArrayList;

public class WalletDetailsAdapter extends BaseQuickAdapter<WalletDetailsBean, BaseViewHolder> {

    /**
     * The adapter starts with an empty list, so rows appear only after data is set or added.
     */
    public WalletDetailsAdapter() {
        super(R.layout.item_wallet_details, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WalletDetailsBean bean) {

        TextView tvTitle = baseViewHolder.getView(R.id.tv_details_title);

        TextView tvAmount = baseViewHolder.getView(R.id.tv_amount);

        TextView tvDate = baseViewHolder.getView(R.id.tv_details_date);

        TextView tvTotalAmount = baseViewHolder.getView(R.id.tv_total_amount);

        tvTitle.setText(bean.getRemark());

        // Only strictly positive changes get the "+" prefix and the d42129 colour. Zero and
        // negative amounts take the else branch and get no prefix, so a negative value shows only
        // its own minus sign.
        if (bean.getChangeAmount() > 0){

            tvAmount.setTextColor(mContext.getResources().getColor(R.color.d42129));

            tvAmount.setText("+"+DoubleArith.round(bean.getChangeAmount(),2));
        }else {

            tvAmount.setTextColor(mContext.getResources().getColor(R.color.color333333));

            tvAmount.setText(String.valueOf(DoubleArith.round(bean.getChangeAmount(),2)));
        }

        tvDate.setText(bean.getChangeTime());

        // The balance after the change is rounded to two places, the same way as the change
        // amount.
        tvTotalAmount.setText(String.valueOf(DoubleArith.round(bean.getChangeBalance(),2)));

    }
}
