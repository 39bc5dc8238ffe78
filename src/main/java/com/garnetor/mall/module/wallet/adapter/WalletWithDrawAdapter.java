/*
 * Shows one withdrawal record per row: its code, a destination label, the rounded amount, the
 * status text and one date. Which date is shown depends on the status. convert is called by
 * BaseQuickAdapter for each bound row. It compares the record's raw status string with the
 * WalletWithDrawStatusEnum values to pick the timestamp.
 */
package com.garnetor.mall.module.wallet.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.emun.WalletWithDrawStatusEnum;
import com.garnetor.mall.module.wallet.entity.WalletWithDrawBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;

public class WalletWithDrawAdapter extends BaseQuickAdapter<WalletWithDrawBean, BaseViewHolder> {

    public WalletWithDrawAdapter() {
        super(R.layout.item_wallet_with_draw, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WalletWithDrawBean bean) {

        LinearLayout llDetails = baseViewHolder.getView(R.id.rl_item_container);

        TextView tvWithDrawCode = baseViewHolder.getView(R.id.tv_with_draw_code);

        TextView tvStatus = baseViewHolder.getView(R.id.tv_with_draw_status);

        TextView tvWithDrawType = baseViewHolder.getView(R.id.tv_with_draw_type);

        TextView tvPrice = baseViewHolder.getView(R.id.tv_with_draw_amount);

        TextView tvWithDrawDate = baseViewHolder.getView(R.id.tv_with_draw_date);

        tvWithDrawCode.setText("提现单号:" + bean.getWithdrawCode());

        // Reapplies the container background through ShapeUtils each time a row is bound.
        ShapeUtils.shapeColorWhiteRadiu10(llDetails);

        if ("wechat".equals(bean.getRechargeType())) {

            tvWithDrawType.setText("提现到微信钱包");
        } else {

            tvWithDrawType.setText("提现到微信钱包");
        }

        tvPrice.setText(String.valueOf(DoubleArith.round(bean.getAmount(), 2)));

        // The displayed status text comes from WalletWithDrawStatusEnum.getDesc for the raw status
        // value.
        tvStatus.setText(WalletWithDrawStatusEnum.getDesc(bean.getStatus()));

        // getStatus() is dereferenced here, so a record must carry a non-null status. A status
        // that matches none of the three branches leaves the date text unset by this call.
        if (bean.getStatus().equals(WalletWithDrawStatusEnum.APPLYING.getStatus())) {

            // An applying record shows its apply time.
            tvWithDrawDate.setText("申请时间:" + bean.getApplyTime());
        } else if (bean.getStatus().equals(WalletWithDrawStatusEnum.REGECT.getStatus())) {

            // A rejected record shows the confirmation time as the rejection time.
            tvWithDrawDate.setText("驳回时间:" + bean.getConfirmedTime());

        } else if (bean.getStatus().equals(WalletWithDrawStatusEnum.SUCCESSED.getStatus())) {

            // A successful record shows the transfer time as the payment time.
            tvWithDrawDate.setText("打款时间:" + bean.getTransferTime());

        }

    }
}
