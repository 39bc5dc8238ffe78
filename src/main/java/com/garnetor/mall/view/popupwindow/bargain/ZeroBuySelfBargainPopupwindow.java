/*
 * Centered popup that shows how much the user just cut from a zero-buy price and offers to keep
 * bargaining. The amount comes from the response's cut price, formatted by DoubleArith.DF and
 * followed by the yuan sign. The continue button only calls the caller's OnBargainGoOnClick and
 * does not dismiss the popup itself.
 */
package com.garnetor.mall.view.popupwindow.bargain;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderResponse;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.ScreenUtils;
import com.garnetor.mall.utils.ShapeUtils;

public class ZeroBuySelfBargainPopupwindow extends CenterPopupView {
    @BindView(R.id.tv_slef_bargain_amount)
    TextView tvSlefBargainAmount;
    @BindView(R.id.tv_bargain_go_on)
    TextView tvBargainGoOn;
    private final ZeroBuyOrderResponse zeroBuyOrderResponse;
    private final OnBargainGoOnClick onBargainGoOnClick;

    public ZeroBuySelfBargainPopupwindow(Context context, ZeroBuyOrderResponse zeroBuyOrderResponse, OnBargainGoOnClick bargainGoOnClick) {
        super(context);
        this.zeroBuyOrderResponse=zeroBuyOrderResponse;
        this.onBargainGoOnClick = bargainGoOnClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Requires a non-null cut price, since doubleValue is called on it directly.
        tvSlefBargainAmount.setText(DoubleArith.DF(zeroBuyOrderResponse.getCutPrice().doubleValue())+"元");
        ShapeUtils.shapeFfc187(tvBargainGoOn);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup width at the full screen width.
        return ScreenUtils.getScreenWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dailog_zero_buy_self_bargain;
    }

    @OnClick(R.id.tv_bargain_go_on)
    public void onClick() {
        // The callback supplied to the constructor is called without a null check.
        onBargainGoOnClick.bargainGoOn();
    }

    /**
     * 继续砍价点击回调
     */
    public interface OnBargainGoOnClick {
        void bargainGoOn();
    }
}
