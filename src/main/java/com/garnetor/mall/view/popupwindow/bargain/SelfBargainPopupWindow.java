/*
 * Full-width centred popup that plays two animated images. Tapping the button image dismisses it
 * and opens the bargain details screen for the given cut-price order, passing the cut price and
 * count unchanged. initView runs after binding and raises the button from the bottom by a share of
 * the screen height.
 */
package com.garnetor.mall.view.popupwindow.bargain;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.activity.BargainDetailsActivity;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.ScreenUtils;

@SuppressLint("ViewConstructor")
public class SelfBargainPopupWindow extends CenterPopupView {
    @BindView(R.id.img_self_bargain)
    ImageView imgSelfBargain;
    @BindView(R.id.btn_self_bargain)
    ImageView btnSelfBargain;
    /**
     * These three values are held only to be forwarded to BargainDetailsActivity on click.
     */
    private final String cutPriceOrderId;
    private final double cutPrice;
    private final int cutCount;

    public SelfBargainPopupWindow(Context context, String cutPriceOrderId, double cutPrice, int cutCount) {
        super(context);
        this.cutPriceOrderId = cutPriceOrderId;
        this.cutPrice = cutPrice;
        this.cutCount = cutCount;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Glide.with(this).load(R.drawable.gif_self_bargain).into(imgSelfBargain);
        Glide.with(this).load(R.drawable.gif_btn_self_bargain).into(btnSelfBargain);
        // The cast requires the button's parent in the layout to be a RelativeLayout; any other
        // parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnSelfBargain.getLayoutParams();
        // The margin is a third of the screen height left after removing 120dp. For example, on a
        // 1920 px screen where 120dp is 360 px, it is (1920 - 360) / 3 = 520 px, with integer
        // division dropping any remainder.
        layoutParams.bottomMargin = (ScreenUtils.getScreenHeight(getContext()) - DisplayUtils.dip2px(getContext(), 120)) / 3;
        btnSelfBargain.setLayoutParams(layoutParams);
    }


    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getScreenWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dailog_self_bargain;
    }

    @OnClick({ R.id.btn_self_bargain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_self_bargain: {
                dismiss();
                // The popup's context must be an Activity for this cast.
                BargainDetailsActivity.jumpBargainDetailsActivity((Activity) getContext(), cutPriceOrderId,cutPrice,cutCount);
                break;
            }
        }
    }
}
