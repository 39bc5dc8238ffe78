/*
 * Full-width popup shown after a successful self cut. It displays the amount cut, the remaining
 * invite count and a progress bar derived from that count. Closing only dismisses it, while
 * continuing dismisses it and opens a mini-program share for the order with the goods image.
 */
package com.garnetor.mall.view.popupwindow.bargain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.ScreenUtils;
import com.garnetor.mall.utils.ShareUtils;

@SuppressLint("ViewConstructor")
public class SelfBargainSuccessPopupWindow extends CenterPopupView {
    @BindView(R.id.img_self_bargain)
    ImageView imgSelfBargain;
    @BindView(R.id.tv_cut_amount)
    TextView tvCutAmount;
    @BindView(R.id.ll_cut_amount)
    LinearLayout llCutAmount;
    @BindView(R.id.pb_bargain)
    ProgressBar pbBargain;
    @BindView(R.id.tv_invite_count)
    TextView tvInviteCount;
    @BindView(R.id.btn_cut_price_go_on)
    Button btnCutPriceGoOn;
    private final double cutPrice;
    private final int cutCount;
    private final String cutPriceOrderId;
    private final String goodsImgUrl;

    public SelfBargainSuccessPopupWindow(Context context, double cutPrice, int cutCount, String cutPriceOrderId, String goodsImgUrl) {
        super(context);
        this.cutPrice = cutPrice;
        this.cutCount = cutCount;
        this.cutPriceOrderId = cutPriceOrderId;
        this.goodsImgUrl = goodsImgUrl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dailog_self_bargain_success;
    }

    private void initView() {
        // String.valueOf on a double prints Java's default form, for example 5.0 rather than 5.00.
        tvCutAmount.setText(String.valueOf(cutPrice));
        tvInviteCount.setText("还可再邀请" + cutCount + "人");
        // Progress is one share out of cutCount + 1, as a whole percent. cutCount 3 gives 1 / 4 =
        // 0.25, so 25, and cutCount 0 gives 100. The int cast truncates, so cutCount 2 gives 33.
        int progress = (int) (Math.abs(1 / (float) (cutCount + 1)) * 100);
        pbBargain.setProgress(progress);
    }

    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getScreenWidth(getContext());
    }

    /**
     * img_close has no field in this class; it is bound only for its click.
     */
    @OnClick({R.id.img_close, R.id.btn_cut_price_go_on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_cut_price_go_on:
                dismiss();
                // goodsImgUrl is used for both image arguments of the share call.
                ShareUtils.shareBargainForMini(getContext(),cutPriceOrderId,goodsImgUrl,goodsImgUrl);
                break;
        }
    }
}
