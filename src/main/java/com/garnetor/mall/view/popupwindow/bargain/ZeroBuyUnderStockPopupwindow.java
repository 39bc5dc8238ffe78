package com.garnetor.mall.view.popupwindow.bargain;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;

/**
 * Popup shown when a zero-buy item is out of stock; its only action is the acknowledge image,
 * which closes it.
 */
public class ZeroBuyUnderStockPopupwindow extends CenterPopupView {
    @BindView(R.id.img_i_know)
    ImageView imgIKnow;

    public ZeroBuyUnderStockPopupwindow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_zero_buy_understock;
    }

    @OnClick(R.id.img_i_know)
    public void onClick() {
        dismiss();
    }
}
