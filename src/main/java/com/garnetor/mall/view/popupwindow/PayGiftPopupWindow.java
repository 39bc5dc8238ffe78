/*
 * Centered dialog that shows a red packet count given by the caller and offers close and share
 * actions; close dismisses, while share hands the gift id to ShareUtils.sharePayGift and leaves
 * the dialog open.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.ShareUtils;

public class PayGiftPopupWindow extends CenterPopupView {

    @BindView(R.id.img_pay_gift_bg)
    ImageView imgPayGiftBg;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_share_weixin)
    ImageView imgShareWeixin;
    @BindView(R.id.tv_red_package_count)
    TextView tvRedPackageCount;
    /**
     * Both values are fixed at construction and read only in onCreate and the share click.
     */
    private final String giftId;
    private final int redPackageCount;

    public PayGiftPopupWindow(@NonNull Context context, String giftId, int redPackageCount) {
        super(context);
        this.giftId = giftId;
        this.redPackageCount = redPackageCount;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The count gets a text suffix; for example 5 shows as "5人红包".
        tvRedPackageCount.setText((redPackageCount + "人红包"));
    }

    @OnClick({R.id.img_close, R.id.img_share_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_share_weixin:
                // No dismiss here, so the user can still close the dialog afterwards.
                ShareUtils.sharePayGift(getContext(), giftId);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pay_gift;
    }
}
